/*
 * Sets up New Relic monitoring by choosing the license key for the current build environment and
 * starting the agent, and tags monitoring data with the user id.
 */
package app.monitoring

import android.content.Context
import app.monitoring2.Configurator
import com.newrelic.agent.android.NewRelic
import tokens.TokenConfigA as TokenConfig
import tokens.TokenUtils.Flavor

class NewRelicMonitor(private val tokens: TokenConfig) : Configurator {

    /**
     * Registers the id with New Relic and returns it unchanged.
     */
    override fun resolveKey(userId: String): String {
        NewRelic.setUserId(userId)
        return userId
    }

    override fun initialize(context: Context) {
        // Each environment reads its own key from the token secrets, and the key is resolved
        // before the agent starts.
        val key = when (tokens.tokenUtils.environment) {
            Flavor.DEV -> tokens.secrets.getNewRelicLicenseKeyDev("com.priratra.ontap.tokens")
            Flavor.QA -> tokens.secrets.getNewRelicLicenseKeyQa("com.priratra.ontap.tokens")
            Flavor.UAT -> tokens.secrets.getNewRelicLicenseKeyUat("com.priratra.ontap.tokens")
            Flavor.PROD -> tokens.secrets.getNewRelicLicenseKeyProd("com.priratra.ontap.tokens")
        }
        NewRelic.withApplicationToken(key).start(context)
    }
}
