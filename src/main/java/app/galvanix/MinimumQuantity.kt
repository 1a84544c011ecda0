/*
 * Shows whether a minimum quantity has been reached, as a status row with an icon and a message
 * above a two-layer progress bar. The caller passes progress as a percentage, and one test picks
 * both the colour and the icon: only exactly 100f counts as reached. That same colour fills the
 * bar, so the row and the bar always agree.
 */
package app.galvanix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.priratra.beesforce.R
import theme.AppTheme as BFTheme
import theme.LocalFeedbackColors

@Composable
fun ShowMinimumQuantity(
    progress: Float,
    message: String,
    modifier: Modifier = Modifier
) {
    // Exact float equality, so 99.9f still gets the error colour; any value other than 100f,
    // including values above it, counts as not reached.
    val colorMinimumQuantity = when (progress) {
        100f -> LocalFeedbackColors.current.valid
        else -> LocalFeedbackColors.current.error
    }

    // Uses the same exact 100f test as the colour, so the icon and the bar colour never disagree.
    val icon = when (progress) {
        100f -> painterResource(id = R.drawable.minimum_quantity_ok)
        else -> painterResource(id = R.drawable.minimum_quantity_not_ok)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFTheme.dimens.m)
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(BFTheme.dimens.s)
        ) {
            // The icon has no content description, so the message text is what carries the
            // meaning; the white tint replaces the drawable's own colours.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.testTag("MINIMUM_QUANTITY_ICON"),
                tint = Color.White
            )

            Text(
                text = message,
                color = BFTheme.colors.textPrimary,
                style = BFTheme.typography.smallMedium
            )
        }

        DrawProgressBars(progress, colorMinimumQuantity)
    }
}

@Composable
fun DrawProgressBars(progress: Float, color: Color) {
    // Converts the percentage into a width fraction, for example 40f becomes 0.4, so the filled
    // bar spans 40% of the track.
    val progressWeight = progress / 100f
    // Box stacks its children, so the filled bar is drawn over the full-width grey track; both
    // share the same height and corner radius.
    Box(modifier = Modifier) {
        // This is the full progress indicator
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(BFTheme.dimens.xs)
                .clip(RoundedCornerShape(size = BFTheme.dimens.s))
                .background(BFTheme.colors.neutral20)
        )
        // Filled part of the progress indicator
        Box(
            modifier = Modifier
                .fillMaxWidth(progressWeight)
                .height(BFTheme.dimens.xs)
                .clip(RoundedCornerShape(size = BFTheme.dimens.s))
                .background(color)
        )
    }
}
