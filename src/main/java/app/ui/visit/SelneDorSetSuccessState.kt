/*
 * Passes only whether the update Result succeeded to the fragment's onDalnoZoResult, so any
 * failure's exception is not passed on.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorSetSuccessState(
    private val fragment: SelneDorFragment
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        fragment.onDalnoZoResult(result.isSuccess)
    }
}
