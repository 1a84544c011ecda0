package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import theme.LocalAppColors
import theme.LocalAppDimens

/** The outline of a card: a thin border in the theme's outline colour, with the card's rounded corners. */
fun Modifier.cardStyle(): Modifier = composed {
    val dimens = LocalAppDimens.current
    border(dimens.borderWidth, LocalAppColors.current.outline, RoundedCornerShape(dimens.cornerRadius))
}
