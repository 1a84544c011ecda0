/*
 * Builds an ItemPriceView from a Context. When a price is given, it sets a bold font on the
 * original price and binds the original and discount values. A null price returns the view
 * unbound.
 */
package combo

import android.content.Context
import app.cart.model.ComboPriceModel as ComboItemPriceModel
import com.priratra.beesforce.R
import app.galvanix.ItemPriceView
import extensions.fontFamilyId as setFont

internal class OriginalPriceViewFactory(
    val price: ComboItemPriceModel?,
) : (Context) -> ItemPriceView {
    
    override fun invoke(context: Context) = ItemPriceView(context).apply {
        
        price?.let { price ->
            binding.originalPrice.setFont(R.font.barlow_bold)
            bindDiscount(price.originalValue, price.discountValue)
        }
    }
}
