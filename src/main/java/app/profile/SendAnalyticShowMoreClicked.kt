/*
 * Reports a show-more analytics event, sending a null currency code or period as empty strings.
 */
package app.profile

class SendAnalyticShowMoreClicked(
    val viewModel: DordeRiaViewModel,
    val period: String?
) {
    operator fun invoke() {
        viewModel.analytics.trackShowedMore(viewModel.currencyCode.value ?: "", period ?: "")
    }

}
