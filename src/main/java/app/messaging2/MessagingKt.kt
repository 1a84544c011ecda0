/*
 * Calls sdk.a with the context, config.a and factory, and maps each of its two result cases into
 * the matching yn0.b_2 case.
 */
package app.messaging2

import android.content.Context
import ym0.d_2
import ym0.f_2
import ym0.g_2

suspend fun messaging(
    sdk: d_2.a_2,
    context: Context,
    config: f_2,
    factory: dn0.b_2
): yn0.b_2<dn0.a_2> {
    return when (val result = sdk.a(context, config.a, factory)) {
        is g_2.a_2 -> yn0.b_2.a_2(yn0.a_2.a_3(result.a))
        is g_2.b_2 -> yn0.b_2.b_3(result.a.a)
    }
}
