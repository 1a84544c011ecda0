/*
 * Renders a promotion price table whose header row of four labels sits above one row per
 * PromotionRangeModel. RangeTable stacks HeaderSection, which is the headers plus a divider, over
 * RangeRows. Every header cell and every value cell takes weight 1f inside a Row with the same
 * spacedBy spacing, so the values line up under their labels. Spacing and colors come from
 * LocalSpacing and LocalAppColors, which is imported as LocalSurfaceColors, while text styles come
 * from AppTheme.
 */
package combo

import androidx.activity.FormatUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import theme.currentColors
import theme.currentDimens
import theme.currentTypography
import com.priratra.beesforce.R
import androidx.compose.foundation.background
import app.cart.model.PromotionRangeModel
import app.device.capitalizeWords
import theme.LocalSpacing
import theme.LocalAppColors as LocalSurfaceColors

private val defaultRanges: List<PromotionRangeModel> = listOf(
    PromotionRangeModel(2, 10, 8.0, 76.0, 3.25),
)

private val extendedRanges: List<PromotionRangeModel> = listOf(
    PromotionRangeModel(5, 10, 8.0, 76.0, 3.25),
    PromotionRangeModel(11, 20, 8.0, 76.0, 3.25),
)

private val openEndedRanges: List<PromotionRangeModel> = listOf(
    PromotionRangeModel(2, null, 8.0, 76.0, 3.25),
)

@Composable
private fun RowScope.PriceHeaders(
    containerName: String
) {
    // Each header cell takes an equal share of the width, matching the four value cells that
    // RangeRow emits.
    Text(
        text = stringResource(R.string.order_taking_quantity),
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).label
    )
    Text(
        text = stringResource(R.string.order_taking_discount),
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).label
    )
    Text(
        text = stringResource(R.string.order_taking_price),
        modifier = Modifier
            .weight(1f)
            .testTag("PriceTestTag"),
        style = AppTheme.currentTypography(currentComposer).label
    )
    // The container name is lowercased before capitalizeWords is applied, and the result fills the
    // placeholder of the price-with-container string resource.
    Text(
        text = stringResource(
            R.string.order_taking_price_with_container,
            containerName.lowercase().capitalizeWords()
        ),
        modifier = Modifier
            .weight(1f)
            .testTag("PriceWithContainerTestTag"),
        style = AppTheme.currentTypography(currentComposer).label
    )
}

@Composable
fun RangeTable(
    ranges: List<PromotionRangeModel>,
    containerName: String,
    modifier: Modifier = Modifier
) {
    // The background is chained onto the caller's modifier rather than replacing it, so any size
    // or padding the caller passes still applies.
    Row(
        modifier = modifier.background(LocalSurfaceColors.current.background)
    ) {
        Column {
            HeaderSection(containerName = containerName)
            RangeRows(ranges = ranges)
        }
    }
}

@Composable
private fun RangeRows(
    ranges: List<PromotionRangeModel>
) {
    // Each range gets its own full-width Row with the header's spacing. An empty list renders only
    // the header and its divider.
    ranges.forEach { promotionRange ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
        ) {
            RangeRow(promotionRange)
        }
        // A divider goes between rows but not after the last one, so three ranges get two
        // dividers. The check uses equality, so an earlier range equal to the last one also gets
        // no divider.
        if(ranges.size > 1 && promotionRange != ranges.last()){
            RangeDivider()
        }
    }
}

@Composable
private fun RowScope.RangeRow(
    range: PromotionRangeModel
) {
    val start = range.stepStart
    val end = range.stepEnd

    // A null stepEnd marks an open-ended range: start 2 with end 10 shows "2-10", and start 2 with
    // end null shows "2+".
    val quantityText = when {
        end != null -> "$start-$end"
        else -> "$start+"
    }

    Text(
        text = quantityText,
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).body
    )

    // "%.0f" drops the decimals before "%" is appended, so 8.0 becomes "8%" and 8.6 becomes "9%".
    // A null rate leaves the cell empty.
    Text(
        text = range.discountRate?.let { "%.0f".format(it) + "%" }.orEmpty(),
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).body,
        color = AppTheme.currentColors(currentComposer).primaryText
    )

    Text(
        text = range.promotionPackage?.let { FormatUtils.formatCurrency(it) }.orEmpty(),
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).body,
        color = AppTheme.currentColors(currentComposer).primaryText
    )

    // The container price uses secondaryText, while the other value columns use primaryText. A
    // null value leaves the cell empty.
    Text(
        text = range.container?.let { FormatUtils.formatCurrency(it) }.orEmpty(),
        modifier = Modifier.weight(1f),
        style = AppTheme.currentTypography(currentComposer).body,
        color = AppTheme.currentColors(currentComposer).secondaryText
    )
}

@Composable
private fun RangeDivider() {
    Divider(
        modifier = Modifier
            .padding(vertical = LocalSpacing.current.dividerPadding),
        thickness = LocalSpacing.current.dividerThickness,
        color = LocalSurfaceColors.current.divider
    )
}

@Composable
private fun HeaderSection(
    containerName: String,
) {
    // This divider is always drawn, so it separates the headers from the first range row, or
    // stands alone when there are no ranges.
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
        ) {
            PriceHeaders(containerName = containerName)
        }
        RangeDivider()
    }
}
