/*
 * Renders a full-width row with an icon, a title that takes all leftover width, and a localized
 * edit label, where a tap anywhere on the row calls onEdit. Spacing, type styles and colors are
 * all read from the app theme composition locals.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.priratra.beesforce.R
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

/**
 * With indication set to null the row shows no press ripple, though the whole row stays tappable.
 */
@Composable
fun EditableSummary(title: String, icon: Painter, modifier: Modifier = Modifier, onEdit: () -> Unit) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onEdit),
    verticalAlignment = Alignment.CenterVertically
) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
        painter = icon,
        contentDescription = null
    )
    // Weight 1f with fill true lets the title take the space between icon and edit label, which
    // pushes the label to the trailing edge.
    Text(
        text = title,
        style = LocalAppTypography.current.title.copy(),
        modifier = Modifier
            .padding(start = LocalAppDimens.current.itemSpacing, bottom = LocalAppDimens.current.textBottomPadding)
            .weight(weight = 1f, fill = true),
        color = LocalAppColors.current.title
    )
    // The edit label gets the same bottom padding as the title.
    Text(
        text = stringResource(id = R.string.order_taking_checkout_edit_button),
        style = LocalAppTypography.current.action,
        color = LocalAppColors.current.action,
        modifier = Modifier.padding(bottom = LocalAppDimens.current.textBottomPadding)
    )
}
