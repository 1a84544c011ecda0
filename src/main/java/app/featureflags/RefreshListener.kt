package app.featureflags

import app.startup.UnitLambda
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyStartListener

/**
 * Calls finished once Optimizely has started again with a fresh datafile.
 */
class RefreshListener(private val finished: UnitLambda) : OptimizelyStartListener {
    override fun onStart(optimizely: OptimizelyClient?) {
        finished()
    }
}
