/*
 * Mutable holder for three nullable references that start null and are assigned after
 * construction.
 */
package app.network2

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import kw.a_2
import network.retrofit.callbacks.d0_2

@Instrumented
class NetworkConfig {
    var authProvider: a_2? = null
    var httpClient: d0_2? = null
    var context: Context? = null
}
