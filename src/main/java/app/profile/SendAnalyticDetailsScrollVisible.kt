/*
 * Reports a screen-scroll analytics event, sending a null currency code or period as empty
 * strings.
 */
package app.profile

class SendAnalyticDetailsScrollVisible(
    val viewModel: DordeRiaViewModel,
    val period: String?
) {
    operator fun invoke() {
        viewModel.analytics.trackScreenScrolled(viewModel.currencyCode.value ?: "", period ?: "")
    }

}
