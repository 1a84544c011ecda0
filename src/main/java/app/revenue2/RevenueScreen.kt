/*
 * Builds the revenue dashboard composables from a list of RevenueModel entries. RevenueContent
 * lays out a header row with a left arrow button, a horizontally scrolling list of month labels
 * and a right arrow button, and wires both buttons to one callback. MonthlyRevenue_Main puts the
 * last-year and current-period lists side by side in a row. Those two lists are RowScope
 * extensions so they can take weighted widths. Sizes, spacing, corners and text styles are read
 * from theme composition locals, and two single-entry sample lists provide data for these
 * composables.
 */
package app.revenue2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.state5.ImageSize
import app.state5.LoadState
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import dashboard.RevenueModel
import theme.LocalSpacing
import app.theme.TypographyTokensLocal.LocalTypographyTokens
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import app.theme.currentTokens
import app.theme.currentTypography
import app.theme.getBase
import app.theme.getCorners
import app.theme.getRegularBold
import app.theme.getRegularSemiBold
import app.theme.getSpacingEnd
import app.theme.getSpacingStart
import app.theme.TypographyDefaults.LocalTypography

@Composable
fun RevenueContent(
    revenueModel: List<RevenueModel>,
    onClickActionButton: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(LocalSpacing.current.containerSize)
            .padding(end = LocalSpacing.current.containerPadding)
            .fillMaxHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            LeftActionButton(onClickActionButton = onClickActionButton)
            RevenueList(revenueModel)
            RightActionButton(onClickActionButton = onClickActionButton)
        }
    }
}

@Composable
fun RevenueList(revenueModel: List<RevenueModel>){
    val topPadding = 6.dp
    LazyRow {
        // Counts by index into the list, emitting one month label per entry; an empty list renders
        // nothing between the buttons.
        items(revenueModel.size) { index ->
            Text(
                text = revenueModel[index].month,
                modifier = Modifier.padding(top = topPadding),
                style = LocalTypography.current.bodyText02Style,
            )
        }
    }
}

@Composable
fun RightActionButton(onClickActionButton: () -> Unit){
    Box(modifier = Modifier.height(LocalSpacing.current.containerSize)) {
        // The factory runs when the hosted view is created, so the click listener keeps the
        // onClickActionButton passed in at that composition.
        AndroidView(
            factory = {
                BFButton(it).apply {
                    this.size = ImageSize.SMALL
                    this.state = LoadState.DEFAULT
                    this.type = BFButton.ButtonType.LIGHT
                    setOnClickListener {
                        onClickActionButton()
                    }
                }
            }
        )
        // Declared after the button inside the Box, so the arrow is drawn on top of it, centered.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun LeftActionButton(onClickActionButton: () -> Unit){
    Box(modifier = Modifier.height(LocalSpacing.current.containerSize)) {
        AndroidView(
            factory = {
                BFButton(it).apply {
                    this.size = ImageSize.SMALL
                    this.state = LoadState.DEFAULT
                    this.type = BFButton.ButtonType.LIGHT
                    setOnClickListener {
                        onClickActionButton()
                    }
                }
            },
            modifier = Modifier.align(Alignment.CenterEnd)
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_left_simple),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Positional arguments fill RevenueModel's constructor parameters in declaration order.
 */
val sampleRevenueMonths = listOf(
    RevenueModel("All","July","July 2023","July 2022","R$2.000,00","R$3.000,00")
)

/**
 * Named arguments tie each string to its field regardless of parameter order.
 */
val sampleRevenueModels = listOf(
    RevenueModel(
        category = "All",
        currentPeriod = "July",
        month = "July 2023",
        currentMonthRevenue = "R$2.000,00",
        lastYearPeriod = "July 2022",
        lastYearRevenue = "R$3.000,00"
    )
)

/**
 * The RowScope receiver is what makes weight(1f) available, so the card shares the row's width
 * equally with other weighted children.
 */
@Composable
fun RowScope.CurrentRevenueList(revenueModel: List<RevenueModel>) {
    Card(
        modifier = Modifier.weight(1f),
        shape = RoundedCornerShape(LocalTypographyTokens.current.getCorners)
    ) {}
    // Each entry yields two stacked texts: the period label in semibold, then its revenue in bold,
    // both indented by the start spacing token.
    LazyColumn {
        items(revenueModel.size) { index ->
            Text(
                text = revenueModel[index].currentPeriod,
                modifier = Modifier.padding(start = currentTokens().getSpacingStart),
                style = currentTypography().getRegularSemiBold
            )
            Text(
                text = revenueModel[index].currentMonthRevenue,
                modifier = Modifier.padding(start = currentTokens().getSpacingStart),
                style = currentTypography().getRegularBold
            )
        }
    }
}

@Composable
fun RowScope.LastYearRevenueList(revenueModel: List<RevenueModel>) {
    Card(
        modifier = Modifier.weight(1f),
        shape = RoundedCornerShape(LocalTypographyTokens.current.getCorners)
    ) {}
    // Same two-text layout as the current list, but padded on both sides with the start and end
    // spacing tokens.
    LazyColumn {
        items(revenueModel.size) { index ->
            Text(
                text = revenueModel[index].lastYearPeriod,
                modifier = Modifier.padding(start = currentTokens().getSpacingStart, end = currentTokens().getSpacingEnd),
                style = currentTypography().getRegularSemiBold
            )
            Text(
                text = revenueModel[index].lastYearRevenue,
                modifier =  Modifier.padding(start = currentTokens().getSpacingStart, end = currentTokens().getSpacingEnd),
                style = currentTypography().getRegularBold
            )
        }
    }
}

@Composable
fun MonthlyRevenue_Main(revenueModel: List<RevenueModel>) {
    // Height is applied before fillMaxSize, so the base token fixes the height while fillMaxSize
    // only expands the width.
    Column(
        modifier = Modifier.height(LocalTypographyTokens.current.getBase).padding(end = LocalTypographyTokens.current.getSpacingEnd).fillMaxSize()
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // Called first, so the last-year column sits to the left of the current-period column
            // in left-to-right layouts.
            LastYearRevenueList(revenueModel = revenueModel)

            CurrentRevenueList(revenueModel = revenueModel)
        }
    }
}
