package app.helpers

/**
 * Masks text: each '#' of the mask takes the text's next character, other mask characters are
 * copied as they are; the result ends when the text runs out.
 */
object TextFormatter {
    fun format(text: String, mask: String): String {
        val result = StringBuilder()
        var next = 0
        for (slot in mask) {
            if (next >= text.length) break
            if (slot == '#') result.append(text[next++]) else result.append(slot)
        }
        return result.toString()
    }
}
