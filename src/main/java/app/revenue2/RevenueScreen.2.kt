package app.revenue2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.theme.LocalTypographyTokens
import app.theme.currentTokens
import app.theme.currentTypography

import dashboard.RevenueModel

/**
 * The amounts are already formatted strings and are shown exactly as given.
 */
val sampleRevenueModels = listOf(
    RevenueModel(
        periodName = "All",
        currentPeriod = "July",
        currentMonthPeriod = "July 2023",
        currentMonthRevenue = "R$2.000,00",
        lastYearPeriod = "July 2022",
        lastYearRevenue = "R$3.000,00"
    )
)

@Composable
fun RowScope.CurrentRevenueList(revenueModel: List<RevenueModel>) {
    // The card has no content. It only takes a 1f share of the row's width, and the list below
    // sits beside it in the same row.
    Card(
        modifier = Modifier.weight(1f),
        shape = RoundedCornerShape(LocalTypographyTokens.current.getCorners)
    ) {}
    LazyColumn {
        // Each entry adds two texts, the period and then its amount. An empty list adds nothing.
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
    // Modifier order matters: height is applied before fillMaxSize, so the fixed base height wins
    // and fillMaxSize only stretches the width. The reverse order would ignore the height.
    Column(
        modifier = Modifier.height(LocalTypographyTokens.current.getBase).padding(end = LocalTypographyTokens.current.getSpacingEnd).fillMaxSize()
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // A Row places children in call order, so last year's list comes before the current
            // one.
            LastYearRevenueList(revenueModel = revenueModel)

            CurrentRevenueList(revenueModel = revenueModel)
        }
    }
}
