/*
 * A pair of counters exposed as a SpecProvider, with the first as spec and the second as fallback.
 * The static block builds an IndexPair for every first counter with missed and covered counts 0..8
 * and second counter with 0..4, which is 9*9*5*5 = 2025 shared instances. lookup hands these out
 * and creates a GenericPair for anything larger. IndexPair.remap never changes the receiver and
 * returns a looked-up pair, while GenericPair.remap changes its own fields and returns itself.
 */
package evlenia;

public abstract class CounterPair implements SpecProvider {
   public static final int MAX_ROW = 8;
   /**
    * These values match the literal bounds used in lookup and the static block, but changing these
    * constants alone does not resize the cache.
    */
   public static final int MAX_COL = 4;
   public static final CounterPair[][][][] cache = new CounterPair[9][][][];
   public AbstractCounter first;
   public AbstractCounter second;
   /**
    * Set to cache[0][0][0][0] at the end of the static block, after the cache is filled.
    */
   public static final CounterPair ZERO;

   public CounterPair(AbstractCounter first, AbstractCounter second, PairAccessToken token) {
      this(first, second);
   }

   // Small values come from the shared cache; anything larger gets its own GenericPair.
   public static CounterPair lookup(AbstractCounter x, AbstractCounter y) {
      int px = x.getMissedCount();
      int qx = x.getCoveredCount();
      int py = y.getMissedCount();
      int qy = y.getCoveredCount();
      // Example: x with missed 3 and covered 8 and y with missed 4 and covered 2 gives
      // cache[3][8][4][2]; x covered 9 gives a new GenericPair.
      return px <= 8 && qx <= 8 && py <= 4 && qy <= 4 ? cache[px][qx][py][qy] : new CounterPair.GenericPair(x, y);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof SpecProvider) {
         SpecProvider other = (SpecProvider) obj;
         // Accepts any SpecProvider, not only CounterPair, and compares through getSpec and
         // getFallbackSpec using AbstractCounter.equals.
         return this.first.equals(other.getSpec()) && this.second.equals(other.getFallbackSpec());
      } else {
         return false;
      }
   }

   public CounterPair(AbstractCounter first, AbstractCounter second) {
      this.first = first;
      this.second = second;
   }

   public static CounterPair obtain(AbstractCounter x, AbstractCounter y) {
      return lookup(x, y);
   }

   @Override
   public int getStatus() {
      return this.first.getStatus() | this.second.getStatus();
   }

   @Override
   public int hashCode() {
      // Evaluates as (first.hashCode() * 23) ^ second.hashCode(); it changes whenever a
      // GenericPair is remapped.
      return this.first.hashCode() * 23 ^ this.second.hashCode();
   }

   public abstract CounterPair remap(Counter index, Counter pool);

   @Override
   public Counter getSpec() {
      return this.first;
   }

   @Override
   public Counter getFallbackSpec() {
      return this.second;
   }

   static {
      for (int px = 0; px <= 8; ++px) {
         cache[px] = new CounterPair[9][][];

         for (int qx = 0; qx <= 8; ++qx) {
            cache[px][qx] = new CounterPair[5][];

            for (int py = 0; py <= 4; ++py) {
               cache[px][qx][py] = new CounterPair[5];

               for (int qy = 0; qy <= 4; ++qy) {
                  cache[px][qx][py][qy] = new CounterPair.IndexPair(px, qx, py, qy);
               }
            }
         }
      }

      ZERO = cache[0][0][0][0];
   }

   public static final class IndexPair extends CounterPair {
      public IndexPair(int px, int qx, int py, int qy) {
         super(AbstractCounter.of(px, qx), AbstractCounter.of(py, qy), null);
      }

      @Override
      public CounterPair remap(Counter index, Counter pool) {
         // The summed counters may exceed the cache bounds, in which case obtain returns a fresh
         // GenericPair.
         return CounterPair.obtain(this.first.add(index), this.second.add(pool));
      }
   }

   public static final class GenericPair extends CounterPair {
      public GenericPair(AbstractCounter x, AbstractCounter y) {
         super(x, y, null);
      }

      @Override
      public CounterPair remap(Counter index, Counter pool) {
         // Mutates in place, so a GenericPair stored in a hash-based collection changes its hash
         // after remap.
         this.first = this.first.add(index);
         this.second = this.second.add(pool);
         return this;
      }
   }
}
