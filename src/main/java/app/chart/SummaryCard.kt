package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.kpi2.SimpleListKpiItemModel
import app.kpi2.SimpleListKpiModel
import theme.AppTheme

// The simple list KPI card in source form; CardsKt.kt holds the same card as compiled Compose
// output and stays out of the build.

/** The title with its update age, a spacer, and the rounded list of model.data.items. */
@Composable
fun summaryCard(model: SimpleListKpiModel) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.spaceXL,
            end = AppTheme.dimens.spaceXL,
            bottom = AppTheme.dimens.spaceXXL
        )
    ) {
        drawLastUpdate(model.title, model.updatedAt)
        Spacer(Modifier.height(AppTheme.dimens.spaceL))
        itemList(model.data.items)
    }
}

/** Each item as a labeled row inside a rounded, filled column. */
@Composable
fun itemList(list: List<SimpleListKpiItemModel>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RoundedCornerShape(AppTheme.dimens.cornerRadius))
    ) {
        list.forEachIndexed { index, item ->
            labeledRow(item.label, item.text, index == 0, index == list.lastIndex)
        }
    }
}

/** A label and its value side by side; the first and last rows get the outer padding, and a divider follows every row but the last. */
@Composable
fun labeledRow(label: String, text: String, isFirst: Boolean, isLast: Boolean) {
    val outer = AppTheme.dimens.spaceXL
    val inner = AppTheme.dimens.spaceM
    val top = if (isFirst) outer else inner
    val bottom = if (isLast) outer else inner
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier.weight(1f).padding(start = outer, top = top, end = inner, bottom = bottom),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.caption
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(start = inner, top = top, end = outer, bottom = bottom),
            textAlign = TextAlign.End,
            style = AppTheme.typography.body
        )
    }
    if (!isLast) {
        Divider(
            modifier = Modifier.padding(horizontal = outer),
            color = AppTheme.colors.divider,
            thickness = AppTheme.dimens.dividerThickness
        )
    }
}
