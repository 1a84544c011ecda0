/*
 * Represents one byte sequence spread over several arrays, where each array contributes a slice,
 * without joining them. Each positional operation finds a segment in directory. The segment's
 * logical start is the previous end offset, and a byte's array index is its distance from that
 * start plus the segment's start position. Reads, comparisons, hashing and digesting walk the
 * segments in order. base64, hex, string, p and toString first flatten everything through
 * toByteArray. Example: slices of 3 and 5 bytes starting at array indices 10 and 0 give directory
 * [3, 8, 10, 0] and size 8.
 */
package okio

import java.nio.charset.Charset
import java.security.MessageDigest
import okio.internal.segment

// directory holds each segment's cumulative end offset, followed by each segment's start position.
internal class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {
  /**
   * Builds a contiguous copy and delegates to a plain ByteString, as hex, string, p and toString
   * do.
   */
  override fun base64() = ByteString(toByteArray()).base64()

  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var pos = 0
    for (s in segments.indices) {
      // Each slice goes straight into the digest with no copy; with directory [3, 8, 10, 0] this
      // feeds 3 bytes from index 10, then 8 - 3 = 5 bytes from index 0.
      val offset = directory[s + segments.size]
      val limit = directory[s]
      digest.update(segments[s], offset, limit - pos)
      pos = limit
    }
    return ByteString(digest.digest())
  }

  /**
   * The size check comes first, so n is only asked to compare the full length of an equal-sized
   * ByteString.
   */
  override fun equals(other: Any?) =
    other === this || other is ByteString && other.size == size &&
    n(other, size)

  /**
   * The last cumulative end offset is the total length, for example 8 for directory [3, 8, 10, 0].
   */
  override val size
    get() = directory[segments.size - 1]

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    var result = hashCode
    if (result != 0) return result

    result = 1
    var pos = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      // Covers end offset minus previous end bytes from the segment's start position, folding
      // bytes in logical order.
      for (i in segmentPos until segmentPos + nextSegmentOffset - pos) {
        result = 31 * result + segments[s][i]
      }
      pos = nextSegmentOffset
    }
    hashCode = result
    return result
  }

  override fun hex() = ByteString(toByteArray()).hex()

  override fun internalArray() = toByteArray()

  override fun getByte(pos: Int): Byte {
    // Rejects any pos outside the byte string before a segment is looked up.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
    val segment = segment(pos)
    // With directory [3, 8, 10, 0], pos 5 lies in segment 1, so segmentOffset is 3 and the byte is
    // segments[1][5 - 3 + 0], which is index 2.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  // Compares the first byteCount bytes of this with the first byteCount bytes of other.
  override fun n(other: ByteString, byteCount: Int): Boolean {
    // Fails early when this is shorter than byteCount; the other string's length is checked by its
    // m.
    if (size - byteCount < 0) return false
    var otherOffset = 0
    var segmentIndex = segment(0)
    var pos = 0
    val limit = byteCount
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      // Clipped at limit, so the last segment visited may be only partly compared.
      val size = minOf(limit, segmentOffset + segmentSize) - pos

      // The chunk's array and start index are passed to other.m, with otherOffset advancing
      // through the other string in step.
      if (!other.m(otherOffset, segmentPos + (pos - segmentOffset), size, segments[segmentIndex])) {
        return false
      }

      otherOffset += size
      pos += size
      segmentIndex++
    }
    return true
  }

  override fun m(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
    // All bounds are checked once up front, so an out-of-range request returns false instead of
    // throwing.
    if (offset < 0 || offset > size - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount) return false
    var otherOffset = otherOffset
    // Begins at the segment that holds offset and advances both cursors by each compared chunk.
    var segmentIndex = segment(offset)
    var pos = offset
    val limit = offset + byteCount
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      // With directory [3, 8, 10, 0], offset 2 and byteCount 4 compare 1 byte from segment 0, then
      // 3 from segment 1.
      val size = minOf(limit, segmentOffset + segmentSize) - pos

      if (!a(
        segments[segmentIndex], segmentPos + (pos - segmentOffset), otherOffset, other, size)
      ) {
        return false
      }

      otherOffset += size
      pos += size
      segmentIndex++
    }
    return true
  }

  override fun string(charset: Charset) = ByteString(toByteArray()).string(charset)

  override fun p() = ByteString(toByteArray()).p()

  fun toByteArray(): ByteArray {
    // Copies each segment's slice in order into one new array of size bytes and leaves the segment
    // arrays unchanged.
    val result = ByteArray(size)
    var pos = 0
    var resultPos = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      // With directory [3, 8, 10, 0], this copies 3 bytes, then 5.
      val segmentSize = nextSegmentOffset - pos
      segments[s].copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
      resultPos += segmentSize
      pos = nextSegmentOffset
    }
    return result
  }

  // Appends the first byteCount bytes to buffer, sharing the segment arrays.
  override fun r(buffer: Buffer, byteCount: Int) {
    // byteCount must not exceed size, because the loop keeps taking segments until byteCount bytes
    // are covered.
    val limit = byteCount
    var segmentIndex = segment(0)
    var pos = 0
    while (pos < limit) {
      val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val size = minOf(limit, segmentOffset + segmentSize) - pos
      val segmentStart = segmentPos + (pos - segmentOffset)
      val segmentEnd = segmentStart + size
      // The segment wraps the existing array over only the needed range and is marked shared and
      // not owned.
      val segment = Segment(segments[segmentIndex], segmentStart, segmentEnd,
        true, false)
      // An empty buffer gets a one-segment circular list; otherwise the segment is pushed after
      // the tail, which is head.prev.
      if (buffer.head == null) {
        @Suppress("LeakingThis") // Initializing a cycle.
        segment.prev = segment
        segment.next = segment.prev
        buffer.head = segment.next
      } else {
        buffer.head!!.prev!!.push(segment)
      }
      pos += size
      segmentIndex++
    }
    // The buffer size grows once, after all segments are linked.
    buffer.size += byteCount
  }

  override fun toString() = ByteString(toByteArray()).toString()
}
