package buffer

import java.io.EOFException
import okio.e_2
import okio.r_2
import okio.w_2

/**
 * Lowercase hex digits as ASCII bytes, indexed by nibble value 0..15.
 */
internal val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

/** Returns true if the bytes from `segmentPos` onward, continuing into the following segments, equal `bytes[1 until bytesLimit]`. */
internal fun rangeEquals(
    segment: w_2,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int
): Boolean {
    var segment : w_2? = segment
    var segmentPos = segmentPos
    var segmentLimit = segment!!.c
    var segmentData = segment.a
    // Starts at 1, so bytes[0] is never compared here.
    for (i in 1 until bytesLimit) {
        // When a segment is used up, matching continues in the next one. Running off the chain
        // throws, because f is dereferenced with !!.
        if (segmentPos == segmentLimit) {
            segment = segment!!.f
            segmentPos = segment!!.b
            segmentLimit = segment.c
            segmentData = segment.a
        }
        if (segmentData[segmentPos] != bytes[i]) {
            return false
        }
        segmentPos++
    }

    return true
}

@Throws(EOFException::class)
fun readUtf8Line(source: e_2, newline: Long): String {
    // A newline at index 0 has no byte before it, hence newline > 0. For "ab\r\n" with newline 3,
    // it reads "ab" and skips 2 bytes.
    return if (newline > 0 && source.g(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = source.J(newline - 1L)
        source.skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = source.J(newline)
        source.skip(1L)
        result
    }
}

/**
 * Searches the start of this buffer for one of the values in `options` without consuming any bytes.
 * Returns the index of the matching option, -1 if no option matches, or -2 if `selectTruncated`
 * is true and the buffer ran out of bytes before an option could be fully matched.
 */
fun selectPrefix(source: e_2, options: r_2, selectTruncated: Boolean): Int {
    // An empty source has no head segment. It reports truncation if asked, otherwise no match.
    val head = source.a ?: return if (selectTruncated) -2 else -1

    var segment: w_2? = head
    var pos: Int = head.b
    var limit: Int = head.c
    var data: ByteArray = head.a

    var result = -1
    var triePos = 0

    // Each trie node holds scanOrSelect, then the option index that ends here or -1, then the scan
    // bytes or select choices.
    navigateTrie@ while (true) {
        val trie = options.b
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]

        if (possiblePrefixIndex != -1) {
            // Keeps the last option matched so far, which is returned on a later mismatch.
            result = possiblePrefixIndex
        }

        // No further bytes to match.
        if (segment == null) {
            break@navigateTrie
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
            // Scan: the next -scanOrSelect bytes must match the trie in sequence.
            val trieLimit = triePos - scanOrSelect
            while (true) {
                val scanByte = data[pos++].toInt() and 0xff
                if (scanByte != trie[triePos++]) {
                    return result // Mismatch.
                }
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    segment = segment!!.f!!
                    pos = segment.b
                    limit = segment.c
                    data = segment.a

                    // Segments form a ring, so coming back to head means the source has no more
                    // bytes.
                    if (segment === head) {
                        if (!scanComplete) {
                            break@navigateTrie // The source ran out in the middle of the scan.
                        }
                        segment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: the next byte must equal one of the scanOrSelect choices.
            val selectByte = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) {
                    return result // No matching choice.
                }

                if (selectByte == trie[triePos]) {
                    // Child pointers sit scanOrSelect entries after their choice bytes.
                    nextStep = trie[triePos + scanOrSelect]

                    if (pos == limit) {
                        segment = segment!!.f!!
                        pos = segment.b
                        limit = segment.c
                        data = segment.a

                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // Non-negative steps are option indexes. Negative steps are negated trie offsets of the
        // next node.
        if (nextStep >= 0) {
            return nextStep // Found a matching option.
        }
        triePos = -nextStep // Found another intermediate node.
    }

    if (selectTruncated) {
        return -2 // Found a prefix, but the source has been exhausted.
    } else {
        return result
    }
}
