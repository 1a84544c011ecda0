/*
 * Groups string and editor-text helpers in a companion object with a ServiceBinder hook that
 * returns a value from an external static accessor. The EditorValue extensions slice the content
 * around its selection range. They return the selected text, up to n characters before the
 * selection start, or up to n characters after its end, and they clamp to the content bounds. The
 * secondary constructor ignores its argument.
 */
package app.financial

import account.AccountRepository
import app.helpers.ServiceBinder
import app.helpers.ServiceRegistry
import com.google.android.gms.internal.measurement.oc_2
import input.EditorValue
import text.SelectionRange
import text.StyledText

class TextSelectionHelper() : ServiceBinder, CallbackProvider {

    constructor(accountRepository: AccountRepository) : this()

    override fun zza(): Any? {
        // Reading the list makes sure the registry is initialized first
        @Suppress("UNUSED_VARIABLE")
        val items: List<*> = ServiceRegistry.items
        return oc_2.b.zza().c()
    }

    companion object {
        @JvmField
        val INSTANCE = TextSelectionHelper()

        @JvmStatic
        fun removeDashPrefix(str: String?): String? {
            return str?.let {
                when {
                    // The double dash is checked first, so "--x" gives "x" rather than "-x".
                    it.startsWith("--") -> it.substring(2)
                    it.startsWith("-") -> it.substring(1)
                    else -> it
                }
            }
        }

        @JvmStatic
        fun EditorValue.getSelectedText(): StyledText {
            val selection = range
            val start = SelectionRange.start(selection)
            val end = SelectionRange.end(selection)

            return content.subSequence(start, end)
        }

        @JvmStatic
        fun EditorValue.getTextBeforeCursor(n: Int): StyledText {
            val selection = range
            val start = SelectionRange.start(selection)

            // Clamped at zero: a start of 3 with n 5 gives the range 0..3.
            val s = Math.max(0, start - n)
            val e = start

            return content.subSequence(s, e)
        }

        @JvmStatic
        fun EditorValue.getTextAfterCursor(n: Int): StyledText {
            val selection = range
            // Counting begins at the selection end, so selected text is never included.
            val start = SelectionRange.end(selection)

            val s = start
            // Clamped to the length: an end of 8, n 5 and length 10 gives 8..10.
            val e = Math.min(start + n, content.text.length)

            return content.subSequence(s, e)
        }
    }
}
