/*
 * Renders a titled list of combo items inside an animated visibility scope. A heading is drawn
 * first, and then each item goes through the supplied content lambda inside its own padded Row.
 * Passing ComboItemContentHolder.comboItemContent as the content renders each item with comboItem.
 */
package combo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cart.model.ComboItemModel
import com.priratra.beesforce.R
import app.theme.ColorTokensLocal.LocalColorTokens
import theme.LocalSpacing
import app.theme.TypographyDefaults.LocalTypography

/**
 * Implements the composable function type so an instance can be passed straight to code that
 * expects AnimatedVisibility content.
 */
internal class ComboItemsContent(
    val items: List<ComboItemModel>,
    val content: @Composable (ComboItemModel) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Text(
                text = stringResource(id = R.string.order_taking_combos_items_title),
                style = LocalTypography.current.headLine02Style,
                color = LocalColorTokens.current.colorText01,
                modifier = Modifier.padding(bottom = LocalSpacing.current.padding),
            )
            
            // Items render in list order, and an empty list leaves only the title.
            items.forEach { item ->
                
                Row(
                    Modifier.padding(bottom = LocalSpacing.current.padding),
                ) {
                    
                    // Each Row carries bottom padding, so the last item also has space below it.
                    content(item)
                }
            }
        }
    }
}
