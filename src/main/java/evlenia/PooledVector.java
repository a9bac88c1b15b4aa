package evlenia;

import java.util.List;

public final class PooledVector extends Pool.Poolable {
    public static Pool<PooledVector> POOL;

    static {
        POOL = Pool.create(256, new PooledVector(0, 0));
        POOL.setFillFactor(0.5f);
    }

    /**
     * the vector x component
     */
    public float x;

    /**
     * the vector y component
     */
    public float y;

    public PooledVector() {
    }

    /**
     * Constructs a new 2D vector with the given components
     *
     * @param x The x-component
     * @param y The y-component
     */
    public PooledVector(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Obtain a new vector instance from the pool
     *
     * @param x The x-component of the new vector
     * @param y The y-component of the new vector
     * @return A vector instance
     */
    public static PooledVector obtain(final float x, final float y) {
        final PooledVector poolObject = POOL.get();
        poolObject.x = x;
        poolObject.y = y;
        return poolObject;
    }

    /**
     * Recycles the vector
     *
     * @param vector The vector to recycle
     */
    public static void recycle(final PooledVector vector) {
        POOL.release(vector);
    }

    /**
     * Recycles all the given vectors
     *
     * @param vectors The vectors to recycle
     */
    public static void recycleAll(final List<PooledVector> vectors) {
        POOL.releaseAll(vectors);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof PooledVector) {
            final PooledVector other = (PooledVector)object;
            return this.x == other.x && this.y == other.y;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Pool.Poolable newInstance() {
        return new PooledVector(0, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return this.x + StringDecoder.decode(new byte[]{-112}, new byte[]{}) + this.y;
    }
}
