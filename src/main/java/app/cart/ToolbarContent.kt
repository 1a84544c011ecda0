package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.LocalPaintTokens
import com.priratra.beesforce.R
import kotlin.jvm.functions.Function2

/**
 * Back button for the toolbar, drawn as an arrow icon on the theme's icon background.
 */
class ToolbarContent(private val onBackClick: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Redraws unless the masked flags equal 0x2 (nothing reported changed) and the composer is
        // skipping.
        if (p2 and 0xb != 0x2 || !p1.skipping) {
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onBackClick
                    )
                    .background(LocalPaintTokens.current.iconBackground)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_left_24),
                    contentDescription = null
                )
            }
        } else {
            // Keeps the previous output of this group untouched.
            p1.skipToGroupEnd()
        }
    }
}
