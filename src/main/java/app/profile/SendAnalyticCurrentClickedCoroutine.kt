package app.profile

class SendAnalyticCurrentClickedCoroutine(
    val viewModel: DordeRiaViewModel,
    val period: String
) {
    /**
     * Tracks a click on the current month's tab; a null currency code is sent as an empty string.
     */
    operator fun invoke() {
        viewModel.analytics.trackCurrentMonthClicked(
            viewModel.currencyCode.value ?: "",
            period
        )
    }
}
