package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.theme.LocalColors
import app.theme.LocalDimensions

class ThemedContentBlock(
    private val content: (Composer, Int) -> Unit,
    private val spacing: Float,
    private val changed: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        if (((flags and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Inlined Column: the content, a spacer and a divider stacked from the top.
            composer.startReplaceableGroup(-1113030915)
            val modifier = Modifier
            // Top arrangement and Start alignment, so children stack from the top-left.
            val measurePolicy = y.n_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(1376089394)
            // Density, layout direction and view configuration are read before the node starts and
            // set on it below.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = n1.a_2.a_3.b_4
            val skippableUpdate = a0.e_2.c(modifier)
            if (composer.applier !is Applier<*>) {
                hy.k1_2.e()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is reused
            // and updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            cb0.b_2.e(composer, measurePolicy, n1.a_2.a_3.e_4)
            cb0.b_2.e(composer, density, n1.a_2.a_3.d_4)
            cb0.b_2.e(composer, layoutDirection, n1.a_2.a_3.f)
            skippableUpdate.invoke(
                androidx.appcompat.widget.k_2.a(composer, viewConfiguration, n1.a_2.a_3.g, composer),
                composer,
                0
            )
            // Every start below has a matching end. Each end must close the newest open group, or
            // the slot table is corrupted.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(276693625)
            // Content always gets flags 6. Only SectionSpacer gets bits taken from changed.
            content.invoke(composer, 6)
            // Bits 0x70 of changed shifted right by 3 become spacing's 0xe bits; e.g. 0x20 gives
            // 0x4.
            SectionSpacer(spacing, composer, (changed shr 3) and 0xe)
            composer.startReplaceableGroup(-1435463854)
            val dimensions = composer.consume(LocalDimensions)
            composer.endReplaceableGroup()
            val dividerThickness = dimensions.dividerThickness
            composer.startReplaceableGroup(2127473040)
            val colors = composer.consume(LocalColors)
            composer.endReplaceableGroup()
            // Thickness and color come from LocalDimensions and LocalColors, so a new theme
            // changes the divider.
            Divider(null, colors.dividerColor, dividerThickness, 0.0f, composer, 0, 9)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the node from startReusableNode. The next two ends close groups 1376089394
            // and -1113030915 in that order.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
