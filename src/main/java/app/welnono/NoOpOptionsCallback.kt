/*
 * Options callback that ignores every selection; used as a default.
 */
package app.welnono

import com.dranero.android.crs.model.welnono.Options

internal object NoOpOptionsCallback : (Options) -> Unit {
    override fun invoke(option: Options) {

    }
}
