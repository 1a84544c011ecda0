/*
 * Publishes the held visit to the view model and re-enables check-out, using postValue so it can
 * run off the main thread.
 */
package galribex.view

import app.visit2.VisitModel

internal class ClearStateAction(private val viewModel: GalriBexViewModel, private val visit: VisitModel) : () -> Unit {

    override fun invoke() {
        viewModel.visitModelLiveData.postValue(visit)
        viewModel.isCheckOutEnabledLiveData.postValue(true)
    }
}
