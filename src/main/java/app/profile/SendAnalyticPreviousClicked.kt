/*
 * Reports a previous-month click for a period, sending a null currency code as empty.
 */
package app.profile

class SendAnalyticPreviousClicked(
    val viewModel: DordeRiaViewModel,
    val period: String
) {
    operator fun invoke() {
        viewModel.analytics.trackPreviousMonthClicked(
            viewModel.currencyCode.value ?: "",
            period
        )
    }

}
