package app.featureflags

import com.optimizely.ab.android.sdk.OptimizelyManager

/**
 * Provides builders for [OptimizelyManager]
 */
interface OptimizelyClientProvider {
    /**
     * Each initialize call builds its manager from the builder returned here.
     */
    fun newBuilder(): OptimizelyManager.Builder
}
