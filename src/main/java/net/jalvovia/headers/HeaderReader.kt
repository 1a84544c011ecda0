package net.jalvovia.headers

import fl0.t_2
import okio.BufferedSource
import java.io.IOException

/** Reads header lines from a source, within a byte limit. */
class HeaderReader(val source: BufferedSource) {
	var remainingLimit: Long = HEADERS_LIMIT

	/**
	 * Reads header lines until an empty line and returns them.
	 */
	@Throws(IOException::class)
	fun readHeaders(): t_2 {
		val result = t_2.a_2()
		while (true) {
			val line = source.v(remainingLimit)
			// The 262144-byte budget (256 * 1024) is shared by all lines of one block, and each
			// line's length is subtracted from it.
			remainingLimit -= line.length.toLong()
			if (line.isEmpty()) break
			result.b(line)
		}
		return result.d()
	}

	companion object {
		private const val HEADERS_LIMIT = (256 * 1024).toLong()
	}
}
