/*
 * Adapts a token handler to ZendeskJWT input by passing it only the jwtToken string.
 */
package app.zendesk2

import com.dranero.android.crs.model.ZendeskJWT

internal class SuccessJwtCallback(
    private val onToken: (String) -> Unit,
) : (ZendeskJWT) -> Unit {
    override fun invoke(zendeskJWT: ZendeskJWT) {
        onToken(zendeskJWT.jwtToken)
    }
}
