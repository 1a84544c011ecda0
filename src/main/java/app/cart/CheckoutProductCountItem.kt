/*
 * Adds one lazy-list item holding a text line built from a formatted string resource filled with
 * the product count and styled by the theme.
 */
package app.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.LocalSpacing
import theme.LocalAppTypography as LocalTextStyles
import com.priratra.beesforce.R

// List item showing how many products are in the checkout.
internal fun LazyListScope.checkoutProductCountItem(productCount: Int) {
    // Each call adds exactly one item, so calling it twice shows the count twice.
    item {
        // Side padding matches the screen edges while top and bottom use list spacing, lining the
        // text up with the surrounding rows.
        Text(
            modifier = Modifier
                .padding(
                    top = LocalSpacing.current.listTop,
                    start = LocalSpacing.current.screenHorizontal,
                    end = LocalSpacing.current.screenHorizontal,
                    bottom = LocalSpacing.current.listBottom
                ),
            text = stringResource(R.string.order_taking_checkout_products, productCount),
            style = LocalTextStyles.current.productCount
        )
    }
}
