/*
 * Renders a card with a title, a relative "last update" caption and a vertical bar chart followed
 * by comparison rows. drawChartCard hands the title and timestamp to drawLastUpdate, and the items
 * and percentages to drawContent, which stacks drawBars above drawComparisons inside a rounded
 * background. drawBars finds the largest item value once and passes it to every column, so all
 * bars scale against the same maximum. The last item counts as selected and is drawn at full
 * opacity, while the others are dimmed to 0.4 alpha. Each bar shares a fixed-height box with
 * drawLegend's gridlines, and that box is sized by the file-level constants at the bottom.
 */
package app.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.priratra.beesforce.R
import java.time.LocalDateTime
import kpi.vertical.VerticalBarKpiItemModel
import kpi.vertical.VerticalBarKpiModel
import kpi.vertical.VerticalBarKpiPercentageModel
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTextStyle

@Composable
fun drawChartCard(model: VerticalBarKpiModel) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.spaceXL,
            end = AppTheme.dimens.spaceXL,
            bottom = AppTheme.dimens.spaceXXL
        )
    ) {
        // The caption is built from LocalDateTime.now() during composition, so the relative time
        // only changes when this card recomposes.
        drawLastUpdate(model.title, model.updatedAt)
        Spacer(Modifier.height(AppTheme.dimens.spaceL))
        drawContent(model.data.items, model.data.percentages)
    }
}

@Composable
fun drawLastUpdate(title: String, updatedAt: LocalDateTime) {
    Text(
        text = title,
        style = AppTheme.typography.sectionHeading,
        color = AppTheme.colors.textPrimary
    )
    Text(
        text = stringResource(
            id = R.string.last_update,
            updatedAt.getTimeSinceNow(LocalDateTime.now())
        ),
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textSecondary
    )
}

@Composable
fun drawContent(items: List<VerticalBarKpiItemModel>, percentages: List<VerticalBarKpiPercentageModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .chartContainer()
            .background(
                color = LocalAppColors.current.background,
                shape = RoundedCornerShape(LocalAppDimens.current.spaceM)
            )
            .padding(LocalAppDimens.current.spaceXL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawBars(items)
        drawComparisons(percentages)
    }
}

@Composable
fun drawBars(items: List<VerticalBarKpiItemModel>) {
    // The maximum is taken over all items so that bars are comparable; for example, values 50 and
    // 200 give heights 50dp and 200dp. The fallback applies only to an empty list, where no bars
    // are drawn anyway.
    val maxValue = items.maxOfOrNull { it.value } ?: maxBarHeight.value.toDouble()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Only the last index is selected, so with three items only the third bar and its labels
        // get full opacity and the selected text styles.
        items.forEachIndexed { index, item ->
            val selected = items.lastIndex == index
            drawBarColumn(index, item, selected, maxValue)
        }
    }
}

@Composable
fun RowScope.drawBarColumn(
    index: Int,
    item: VerticalBarKpiItemModel,
    selected: Boolean,
    maxValue: Double
) {
    // weight(1f) gives every column an equal share of the row width. The bar_$index tag lets tests
    // find a column by its position.
    Column(
        modifier = Modifier
            .weight(1f)
            .testTag("bar_$index"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawBar(item, selected, maxValue)
        // The divider under each bar acts as the chart's baseline, separating the bars from their
        // bottom labels.
        Divider(
            color = LocalAppColors.current.outline,
            thickness = LocalAppDimens.current.dividerThickness,
            modifier = Modifier.padding(bottom = LocalAppDimens.current.spaceXS)
        )
        drawBottomLabel(item.bottomLabel, selected)
    }
}

@Composable
fun drawBar(item: VerticalBarKpiItemModel, selected: Boolean, maxValue: Double) {
    val minBarHeight = dimensionResource(id = R.dimen.flexible_kpi_min_bar_height)
    // Scale the bar to the largest value, never going below the minimum height
    val barHeight = remember(item.value, maxValue) {
        // The height is proportional to maxBarHeight, so an item equal to maxValue fills the full
        // 200dp. For example, 30 out of 120 gives 200 * 30 / 120 = 50dp.
        val min = (maxBarHeight.value * item.value / maxValue).toFloat()
        // Small values are raised to the minimum. For example, if the resource resolved to 8dp, a
        // value of 2 out of 200 would give 2dp and be drawn at 8dp, which keeps tiny values
        // visible.
        val actualHeight = if (min >= minBarHeight.value) {
            min
        } else {
            minBarHeight.value
        }
        actualHeight.dp
    }
    // The same alpha is applied to the top label and to the bar fill, so an unselected column
    // fades as a whole.
    val alpha = if (selected) 1f else 0.4f
    val textStyle = if (selected) {
        LocalAppTextStyle.current.selectedBarSubtitle
    } else {
        LocalAppTextStyle.current.unselectedBarText
    }
    // requiredHeight fixes every column at totalHeight (248dp), so the baselines of all bars line
    // up regardless of label lengths.
    Box(
        modifier = Modifier
            .requiredHeight(totalHeight)
            .fillMaxWidth()
    ) {
        // The legend is placed first in the Box, so the gridlines are painted underneath the bars
        // and labels that follow.
        drawLegend()
        // Arrangement.Bottom pushes the top label and the bar to the bottom of the box, so bars
        // grow upward from the divider.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.topLabel,
                modifier = Modifier.padding(bottom = LocalAppDimens.current.spaceXS),
                color = LocalAppColors.current.textPrimary.copy(alpha = alpha),
                style = textStyle
            )
            Box(
                modifier = Modifier
                    .height(barHeight)
                    .width(AppTheme.dimens.chartBarWidth)
                    .clip(
                        RoundedCornerShape(
                            topStart = AppTheme.dimens.spaceXS,
                            topEnd = AppTheme.dimens.spaceXS,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .background(color = AppTheme.colors.success.copy(alpha = alpha))
            )
        }
    }
}

@Composable
fun drawBottomLabel(text: String, selected: Boolean) {
    // This mirrors drawBar's opacity rule, but the selected style here is selectedBarTitle rather
    // than the subtitle style.
    val alpha = if (selected) 1f else 0.4f
    val textStyle = if (selected) {
        LocalAppTextStyle.current.selectedBarTitle
    } else {
        LocalAppTextStyle.current.unselectedBarText
    }
    // Labels are capped at two lines with an ellipsis, so long names cannot push the column taller
    // than its neighbours.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = LocalAppDimens.current.spaceS),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        color = LocalAppColors.current.textPrimary.copy(alpha = alpha),
        style = textStyle
    )
}

@Composable
fun drawComparisons(percentages: List<VerticalBarKpiPercentageModel>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spaceXL)
    ) {
        // The index is passed down so that each comparison row gets distinct test tags.
        percentages.forEachIndexed { index, it ->
            drawComparison(index, it)
        }
    }
}

@Composable
fun drawComparison(index: Int, model: VerticalBarKpiPercentageModel) {
    // 🔹 Detect if positive (higher than compare) or negative
    val arrowResId =
        if (model.positive) R.drawable.arrow_top_green
        else R.drawable.arrow_down_red

    // The text colour follows the same positive flag as the arrow, keeping the icon and the amount
    // consistent.
    val arrowColor =
        if (model.positive) LocalAppColors.current.successText
        else LocalAppColors.current.error

    // Both branches format the same amount and differ only in the string resource, which chooses
    // between the "more" and "less" wording.
    val comparisonText =
        if (model.positive) {
            stringResource(
                id = R.string.comparison_more,
                model.value.asDollarString()
            )
        } else {
            stringResource(
                id = R.string.comparison_less,
                model.value.asDollarString()
            )
        }

    Row(
        modifier = Modifier
            .padding(top = LocalAppDimens.current.spaceM)
            .testTag("comparison_root_$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow has no content description, so screen readers rely on the adjacent comparison
        // text instead.
        Image(
            painter = painterResource(id = arrowResId),
            contentDescription = null
        )

        Column(
            modifier = Modifier.padding(start = AppTheme.dimens.spaceXS)
        ) {
            Text(
                text = comparisonText,
                modifier = Modifier.testTag("comparison_value_$index"),
                style = AppTheme.typography.captionStrong,
                color = arrowColor
            )

            // This second line names the reference that the amount is compared against, shown in
            // secondary colour beneath the amount.
            Text(
                text = stringResource(R.string.comparison_than, model.label),
                modifier = Modifier.testTag("comparison_reference_$index"),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Composable
fun drawLegend() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // Five dividers are spread evenly over the box height to form horizontal gridlines behind
        // the bars.
        for (i in 0 until 5) {
            // The last line is kept transparent
            val color = if (i == 4) Color.Transparent else {
                LocalAppColors.current.divider
            }
            // The first line is offset by labelHeight so the grid starts below the space reserved
            // for the top label.
            val topPadding = if (i == 0) labelHeight else {
                LocalAppDimens.current.chartLineSpacing
            }
            Divider(
                modifier = Modifier.padding(top = topPadding),
                color = color,
                thickness = LocalAppDimens.current.dividerThickness
            )
        }
    }
}

/**
 * This is the height of a bar whose value equals maxValue, and it also serves as the scale factor
 * in drawBar.
 */
private val maxBarHeight = 200.dp
/**
 * This space is reserved above the tallest bar for its top label, so the label never overlaps the
 * box edge.
 */
private val labelHeight = 48.dp
/**
 * 200dp plus 48dp gives 248dp, the fixed height of every bar box and of the legend drawn inside
 * it.
 */
private val totalHeight = maxBarHeight + labelHeight
