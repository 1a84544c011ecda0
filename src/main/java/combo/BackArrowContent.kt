package combo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import theme.AppTheme
import theme.currentColors
import theme.currentDimens
import theme.currentTypography
import com.priratra.beesforce.R

/**
 * Content of the animated back arrow; clicking it calls [onBackClick].
 */
internal fun BackArrowContent(
    onBackClick: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.arrow_left),
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onBackClick,
            )
            .padding(
                start = AppTheme.currentDimens(currentComposer).iconPadding,
                end = AppTheme.currentDimens(currentComposer).iconPadding,
                top = AppTheme.currentDimens(currentComposer).iconPadding,
                bottom = AppTheme.currentDimens(currentComposer).iconPadding,
            )
            .size(AppTheme.currentDimens(currentComposer).iconSize)
            .testTag("TEST_TAG_BACK_ARROW"),
        contentDescription = null,
    )
}

/**
 * The search's back arrow, shown while the search field is open; clicking it cancels the search.
 */
@Composable
internal fun AnimatedVisibilityScope.SearchFieldContent(onCancel: () -> Unit) = BackArrowContent(onCancel)(this)
