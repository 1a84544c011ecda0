/*
 * Wraps a ScrollView or NestedScrollView, exposing it as type A or B through the matching
 * subclass.
 */
package maintenance

import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

// Holds either a ScrollView or a NestedScrollView.
internal sealed class ScrollTarget<A, B> {

    internal class ScrollViewTarget<A, B>(view: ScrollView) : ScrollTarget<A, B>() {
        /**
         * The cast is unchecked because of erasure, so a wrong A fails only where view is read.
         */
        @Suppress("UNCHECKED_CAST")
        val view: A = view as A
    }

    internal class NestedScrollViewTarget<A, B>(view: NestedScrollView) : ScrollTarget<A, B>() {
        @Suppress("UNCHECKED_CAST")
        val view: B = view as B
    }
}
