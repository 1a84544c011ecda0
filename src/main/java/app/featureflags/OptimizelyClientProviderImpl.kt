/*
 * Hands out a new OptimizelyManager builder on every call, so each initialization configures its
 * own.
 */
package app.featureflags

import com.optimizely.ab.android.sdk.OptimizelyManager

class OptimizelyClientProviderImpl : OptimizelyClientProvider{
    override fun newBuilder(): OptimizelyManager.Builder {
       return OptimizelyManager.builder()
    }

}
