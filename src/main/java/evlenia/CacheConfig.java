/*
 * Holds cache settings built through the nested Builder. The Builder starts from defaults, accepts
 * chained with* calls or plain setters, and copies its values into a new CacheConfig in build().
 * The constructor reads every value through the builder's getters, so later builder changes do not
 * reach a built config. toBuilder goes the other way, seeding a fresh Builder from an existing
 * config so a few values can be changed and a new config built. Only minSize and offset are
 * unit-converted on the way in: minSize is stored in megabytes and offset in bytes.
 */
package evlenia;

import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

public final class CacheConfig {

	public final long minSize;
	public final long maxEntries;
	public final long maxAge;
	public final long timeout;
	/**
	 * Unlike most settings, poolSize is not final and can be changed on a built config through
	 * setPoolSize.
	 */
	public int poolSize;
	public final int compressionLevel;
	public final int ioLevel;
	public final long bufferSize;
	public final int concurrency;
	public final int retries;
	/**
	 * enabled is public and non-final but has no setter in this class; it is copied from the
	 * builder's isEnabled and carried back by toBuilder.
	 */
	@Embedded
	public boolean enabled;
	public final long maxBytes;
	/**
	 * Mutable after build through setVerbose.
	 */
	public boolean verbose;
	public final long offset;

	/**
	 * Copies each builder value through its getter; the builder is only read, so it can keep being
	 * used after build.
	 */
	public CacheConfig(Builder builder) {
		this.minSize = builder.getMinSize();
		this.maxEntries = builder.getMaxEntries();
		this.maxAge = builder.getMaxAge();
		this.timeout = builder.getTimeout();
		this.poolSize = builder.getPoolSize();
		this.compressionLevel = builder.getCompressionLevel();
		this.ioLevel = builder.getIoLevel();
		this.bufferSize = builder.getBufferSize();
		this.concurrency = builder.getConcurrency();
		this.retries = builder.getRetries();
		this.enabled = builder.isEnabled();
		this.maxBytes = builder.getMaxBytes();
		this.verbose = builder.isVerbose();
		this.offset = builder.getOffset();
	}

	public final long getMinSize() {
		return minSize;
	}

	public final long getMaxEntries() {
		return maxEntries;
	}

	public final long getMaxAge() {
		return maxAge;
	}

	public final long getTimeout() {
		return timeout;
	}

	public final int getPoolSize() {
		return poolSize;
	}

	public final void setPoolSize(int poolSize) {
		this.poolSize = poolSize;
	}

	public final int getCompressionLevel() {
		return compressionLevel;
	}

	public final int getIoLevel() {
		return ioLevel;
	}

	public final long getBufferSize() {
		return bufferSize;
	}

	public final int getConcurrency() {
		return concurrency;
	}

	public final int getRetries() {
		return retries;
	}

	public final long getMaxBytes() {
		return maxBytes;
	}

	public final boolean isVerbose() {
		return verbose;
	}

	public final void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public final long getOffset() {
		return offset;
	}

	@NotNull
	public final Builder toBuilder() {
		// Seeds every Builder field from this config. minSize is passed with SizeUnit.MB and
		// offset with SizeUnit.BYTE, so the stored values come back unchanged only while those
		// units fall into the no-conversion default branches of withMinSize and withOffset.
		return new Builder().withMinSize(this.minSize, SizeUnit.MB).withMaxEntries(this.maxEntries).withMaxAge(this.maxAge).withTimeout(this.timeout)
						.withPoolSize(this.poolSize).withCompressionLevel(this.compressionLevel).withEnabled(this.enabled)
						.withBufferSize(this.bufferSize).withConcurrency(this.concurrency).withRetries(this.retries)
						.withIoLevel(this.ioLevel).withVerbose(this.verbose).withMaxBytes(this.maxBytes).withOffset(this.offset, SizeUnit.BYTE);
	}

	public static final class Builder {

		public static final long DEFAULT_MAX_ENTRIES = 100L;
		public static final long DEFAULT_MAX_BYTES = 3_000_000L;
		public static final long DEFAULT_MIN_SIZE = 10L;
		public static final long DEFAULT_BUFFER_SIZE = 10 * 1024L;

		@NotNull
		public static final Sentinel SENTINEL = new Sentinel();

		public static final class Sentinel {
		}

		public long minSize = DEFAULT_MIN_SIZE;
		public long maxEntries = DEFAULT_MAX_ENTRIES;
		/**
		 * 30 days in milliseconds: 2,592,000,000.
		 */
		public long maxAge = TimeUnit.DAYS.toMillis(30);
		/**
		 * 30 seconds in milliseconds: 30,000.
		 */
		public long timeout = TimeUnit.SECONDS.toMillis(30);
		public int poolSize = 5;
		public int compressionLevel = 9;
		/**
		 * Deflater.BEST_COMPRESSION is 9, the same as compressionLevel's default.
		 */
		public int ioLevel = Deflater.BEST_COMPRESSION;
		public long bufferSize = DEFAULT_BUFFER_SIZE;
		public int concurrency = 1;
		public int retries = 1;
		/**
		 * enabled, verbose and offset start at Java's defaults: false, false and 0.
		 */
		public boolean enabled;
		public long maxBytes = DEFAULT_MAX_BYTES;
		public boolean verbose;
		public long offset;

		/**
		 * Calls withMinSize, using MB as the unit when bit 2 of the mask is set.
		 */
		public static Builder withMinSize(Builder builder, long size, SizeUnit sizeUnit, int mask, Object marker) {
			// The marker argument is ignored and only the bit with value 2 is tested: a mask of 3
			// gives 3 & 2 = 2, so MB replaces sizeUnit, while a mask of 1 gives 0 and the passed
			// unit is kept.
			return builder.withMinSize(size, (mask & 2) != 0 ? SizeUnit.MB : sizeUnit);
		}

		/**
		 * Stores the size converted to megabytes.
		 */
		@NotNull
		public final Builder withMinSize(long size, @NotNull SizeUnit sizeUnit) {
			// Branches on the enum's ordinal rather than its constants, so reordering SizeUnit
			// changes which conversion each unit gets; ordinal 2 and any ordinal above 3 fall to
			// default and keep size as given.
			switch (sizeUnit.ordinal()) {
				case 0:
					// Integer division truncates: 5,000,000 at ordinal 0 becomes 5,000,000 /
					// 1,048,576 = 4, and anything under 1,048,576 becomes 0.
					size = size * 1 / 1048576;
					break;
				case 1:
					// Multiplying before dividing keeps precision: 2048 at ordinal 1 gives 2048 *
					// 1024 / 1048576 = 2.
					size = size * 1024 / 1048576;
					break;
				case 3:
					// Works out to size * 1024; the product is computed in long, so size must stay
					// below about 8.6 billion (Long.MAX_VALUE / 1073741824) for it not to
					// overflow.
					size = size * 1073741824 / 1048576;
					break;
				default:
					break;
			}
			this.minSize = size;
			return this;
		}

		public final long getMinSize() {
			return minSize;
		}

		public final void setMinSize(long minSize) {
			this.minSize = minSize;
		}

		@NotNull
		public final Builder withMaxEntries(long maxEntries) {
			this.maxEntries = maxEntries;
			return this;
		}

		public final long getMaxEntries() {
			return maxEntries;
		}

		public final void setMaxEntries(long maxEntries) {
			this.maxEntries = maxEntries;
		}

		@NotNull
		public final Builder withMaxAge(long maxAge) {
			this.maxAge = maxAge;
			return this;
		}

		public final long getMaxAge() {
			return maxAge;
		}

		public final void setMaxAge(long maxAge) {
			this.maxAge = maxAge;
		}

		@NotNull
		public final Builder withTimeout(long timeout) {
			this.timeout = timeout;
			return this;
		}

		public final long getTimeout() {
			return timeout;
		}

		public final void setTimeout(long timeout) {
			this.timeout = timeout;
		}

		@NotNull
		public final Builder withPoolSize(int poolSize) {
			this.poolSize = poolSize;
			return this;
		}

		public final int getPoolSize() {
			return poolSize;
		}

		public final void setPoolSize(int poolSize) {
			this.poolSize = poolSize;
		}

		@NotNull
		public final Builder withCompressionLevel(int compressionLevel) {
			this.compressionLevel = compressionLevel;
			return this;
		}

		public final int getCompressionLevel() {
			return compressionLevel;
		}

		public final void setCompressionLevel(int compressionLevel) {
			this.compressionLevel = compressionLevel;
		}

		@NotNull
		public final Builder withIoLevel(int ioLevel) {
			this.ioLevel = ioLevel;
			return this;
		}

		public final int getIoLevel() {
			return ioLevel;
		}

		public final void setIoLevel(int ioLevel) {
			this.ioLevel = ioLevel;
		}

		@NotNull
		public final Builder withBufferSize(long bufferSize) {
			this.bufferSize = bufferSize;
			return this;
		}

		public final long getBufferSize() {
			return bufferSize;
		}

		public final void setBufferSize(long bufferSize) {
			this.bufferSize = bufferSize;
		}

		@NotNull
		public final Builder withConcurrency(int concurrency) {
			this.concurrency = concurrency;
			return this;
		}

		public final int getConcurrency() {
			return concurrency;
		}

		public final void setConcurrency(int concurrency) {
			this.concurrency = concurrency;
		}

		@NotNull
		public final Builder withRetries(int retries) {
			this.retries = retries;
			return this;
		}

		public final int getRetries() {
			return retries;
		}

		public final void setRetries(int retries) {
			this.retries = retries;
		}

		@NotNull
		public final Builder withEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public final boolean isEnabled() {
			return enabled;
		}

		public final void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@NotNull
		public final Builder withMaxBytes(long maxBytes) {
			this.maxBytes = maxBytes;
			return this;
		}

		public final long getMaxBytes() {
			return maxBytes;
		}

		public final void setMaxBytes(long maxBytes) {
			this.maxBytes = maxBytes;
		}

		@NotNull
		public final Builder withVerbose(boolean verbose) {
			this.verbose = verbose;
			return this;
		}

		public final boolean isVerbose() {
			return verbose;
		}

		public final void setVerbose(boolean verbose) {
			this.verbose = verbose;
		}

		public final long getOffset() {
			return offset;
		}

		public final void setOffset(long offset) {
			this.offset = offset;
		}

		/**
		 * Calls withOffset, using BYTE as the unit when bit 2 of the mask is set.
		 */
		public static Builder withOffset(Builder builder, long offset, SizeUnit sizeUnit, int mask, Object marker) {
			// Same mask rule as the static withMinSize, with marker ignored; a mask of 2 forces
			// BYTE whatever sizeUnit was passed.
			return builder.withOffset(offset, (mask & 2) != 0 ? SizeUnit.BYTE : sizeUnit);
		}

		/**
		 * Stores the offset converted to bytes.
		 */
		@NotNull
		public final Builder withOffset(long offset, @NotNull SizeUnit sizeUnit) {
			// Also switches on ordinal; ordinal 0 and any ordinal above 3 fall to default and the
			// offset is stored as given.
			switch (sizeUnit.ordinal()) {
				case 1:
					// 3 at ordinal 1 gives 3072.
					offset = offset * 1024;
					break;
				case 2:
					// 2 at ordinal 2 gives 2,097,152.
					offset = offset * 1048576;
					break;
				case 3:
					// Every factor multiplies in long because offset is long, e.g. 1 at ordinal 3
					// gives 1,073,741,824.
					offset = offset * 1024 * 1024 * 1024;
					break;
				default:
					break;
			}
			this.offset = offset;
			return this;
		}

		@NotNull
		public final CacheConfig build() {
			// Each call creates a new, independent CacheConfig from the builder's current values.
			return new CacheConfig(this);
		}
	}

	@Override
	@NotNull
	public String toString() {
		StringDecoder decoder = StringDecoders.DEFAULT;
		// Appends thirteen field values in declaration order, skipping verbose, each preceded by
		// text from StringDecoders.DEFAULT, and closes with a parenthesis.
		return new StringBuilder().append(decoder.decode(new byte[]{}, new byte[]{})).append(minSize)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(maxEntries)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(maxAge)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(timeout)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(poolSize)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(compressionLevel)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(ioLevel)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(bufferSize)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(concurrency)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(retries)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(enabled)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(maxBytes)
						.append(decoder.decode(new byte[]{}, new byte[]{})).append(offset).append(")").toString();
	}

}
