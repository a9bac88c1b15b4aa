/*
 * Accumulates unsigned bytes in a growable array, appending after the initial contents and
 * returning a trimmed copy on build.
 */
package evlenia

import kotlin.OptIn
import kotlin.UByteArray

@OptIn(ExperimentalUnsignedTypes::class)
@PlatformOnly
@ExperimentalStdlibApi
public class ByteArrayBuilder(
    private var buffer: UByteArray
) : ByteBuilderBase<UByteArray>() {
    private var size = buffer.size

    init {
        ensureCapacity(10) // initial capacity
    }

    public fun writeByte(c: UByte) {
        reserve()
        val index = currentSize()
        size = index + 1
        buffer[index] = c
    }

    override fun currentSize(): Int = size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size >= requiredCapacity) return
        // Growth picks the larger of request and double: a 4-byte buffer asked for 10 becomes 10.
        buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }

    override fun build(): UByteArray = buffer.copyOf(currentSize())
}
