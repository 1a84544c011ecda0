/*
 * Supplies a new, empty MutableLiveData for an optional visit model each time it is invoked.
 */
package app.tasks.list

import androidx.lifecycle.MutableLiveData
import app.visit2.VisitModel

object LiveDataFactory : () -> MutableLiveData<VisitModel?> {

    override fun invoke(): MutableLiveData<VisitModel?> {
        return MutableLiveData()
    }

}
