package galvanix

import androidx.activity.FormatUtils
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.LocalAppColors
import theme.LocalAppTypography

/** An item's line total on the checkout card, in the default locale's currency. */
@Composable
fun ItemTotal(total: Float) = ComboTotal(total)

/** A combo's total on the checkout card, in the default locale's currency. */
@Composable
fun ComboTotal(total: Float) {
    Text(
        text = FormatUtils.formatCurrencyFloat(total),
        style = LocalAppTypography.current.price,
        color = LocalAppColors.current.title,
    )
}
