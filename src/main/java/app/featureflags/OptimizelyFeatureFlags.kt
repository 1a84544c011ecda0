/*
 * Answers flag, variable and event calls through an Optimizely manager that is kept only when its
 * client is valid. initialize picks the SDK key for the configured environment, builds the
 * manager, starts it from the bundled datafile and sets the optimizelyManager field, which every
 * query then reads. Each query sends the user id plus attributes from the user repository and app
 * config, merged with the attributes map. Until a valid manager exists, isFeatureEnabled falls
 * back to the flag's default, the variable getters return null and trackEvent does nothing.
 */
package app.featureflags

import android.app.Application
import android.content.Context
import app.feature2.FeatureFlag
import app.feature2.FeatureHolder
import app.feature2.Keyed
import app.features3.LocationConfig
import app.startup.UnitLambda
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.optimizely.ab.android.sdk.OptimizelyManager
import app.config.AppDefaultConfig
import java.util.concurrent.TimeUnit
import tokens.TokenUtils.Flavor as Environment
import tokens.TokenConfigA as TokenConfig
import repository.UserRepository

/**
 * Implementation of the feature flags API using Optimizely
 */
class OptimizelyFeatureFlags(
    context: Application,
    private val userRepository: UserRepository,
    private val appDefaultConfig: AppDefaultConfig,
    private val optimizelyProvider:OptimizelyClientProvider,
    private val optimizelyToken:TokenConfig
) : FeatureFlags {

    private val context: Context = context
    private var optimizelyManager: OptimizelyManager? = null
    /**
     * Extra attributes merged after the user ones, so on a shared key their value wins; nothing in
     * this class adds to the map.
     */
    private val attributes = HashMap<String, Any>()

    override fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        // A missing manager triggers a synchronous initialize; the callback only logs that a
        // restart was needed.
        if (optimizelyManager == null) {
            initialize {
                Logger.e("Optimizely", "${feature.key}: Optimizely needed to be restarted.")
            }
        }

        // If initialization still left the manager null, the flag's own default decides.
        return optimizelyManager?.optimizely?.isFeatureEnabled(feature.key, getUserId(), userAttributes() + attributes) ?: feature.defaultValue
    }

    /**
     * Returns null while there is no manager, as the other variable getters do.
     */
    override fun getIntegerVariable(variable: FeatureHolder): Int? {
        return optimizelyManager?.optimizely?.getFeatureVariableInteger(variable.feature.key, variable.key,getUserId(), userAttributes() + attributes)
    }

    override fun getBooleanVariable(variable: FeatureHolder): Boolean? {
        return optimizelyManager?.optimizely?.getFeatureVariableBoolean(variable.feature.key, variable.key,getUserId(), userAttributes() + attributes)
    }

    override fun getStringVariable(variable: FeatureHolder): String? {
        return optimizelyManager?.optimizely?.getFeatureVariableString(variable.feature.key, variable.key,getUserId(), userAttributes() + attributes)
    }

    override fun getDoubleVariable(variable: LocationConfig): Double? {
        return optimizelyManager?.optimizely?.getFeatureVariableDouble(variable.feature.key, variable.key, getUserId(), userAttributes() + attributes)
    }

    override fun initialize(onInitialized: () -> Unit) {
        val builder = optimizelyProvider.newBuilder()
        // SDK key of the configured environment
        val sdkKey = when (optimizelyToken.tokenUtils.environment) {
            Environment.DEV -> optimizelyToken.secrets.getOptimizelyKeyDev("com.priratra.ontap.tokens")
            Environment.QA -> optimizelyToken.secrets.getOptimizelyKeyQa("com.priratra.ontap.tokens")
            Environment.UAT -> optimizelyToken.secrets.getOptimizelyKeyUat("com.priratra.ontap.tokens")
            Environment.PROD -> optimizelyToken.secrets.getOptimizelyKeyProd("com.priratra.ontap.tokens")
        }
        builder.withSDKKey(sdkKey)
            .withDatafileDownloadInterval(TimeUnit.MINUTES.toSeconds(15))

        val manager = builder.build(context)
        // Starts the client from the datafile bundled as a raw resource.
        manager.initialize(context, R.raw.optimizely_config)

        // Only a manager with a valid client is kept
        if (manager.optimizely.isValid) {
            optimizelyManager = manager
        } else {
            Logger.e("Optimizely is not valid")
        }

        // Runs whether or not the manager was kept.
        onInitialized()
    }

    override fun refreshFeatures(finished: UnitLambda) {
        // With no manager, finished is never invoked.
        if (optimizelyManager == null) {
            Logger.e("FeatureFlags", "Couldn't refresh feature flags because manager is null")
        } else {
            // Re-initializes the existing manager, handing finished to a RefreshListener.
            optimizelyManager?.let { optimizely ->
                optimizely.initialize(context, RefreshListener(finished))
            }
        }
    }

    override fun trackEvent(event: Keyed) {
        optimizelyManager?.optimizely?.track(event.key, getUserId(), userAttributes() + attributes)
    }

    fun getUserId() = userRepository.getUserId()

    /**
     * Built fresh on every call, so country, vendor id and version reflect the repository and
     * config at query time.
     */
    fun userAttributes() = hashMapOf<String, Any>("country" to userRepository.getCountry().code,
        "bdr_id" to getUserId(), "version_name" to appDefaultConfig.getSemanticVersion(),
        "vendor_id" to userRepository.getVendorId())
}
