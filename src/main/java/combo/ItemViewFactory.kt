/*
 * Hands AndroidView a function that builds an ItemPriceView for a context.
 */
package combo

import android.content.Context
import app.galvanix.ItemPriceView

object ItemViewFactory : (Context) -> ItemPriceView {
    override fun invoke(context: Context) =
        ItemPriceView(
            context = context,
        )
}
