package app.welnono.repository

import androidx.lifecycle.LiveDataScope
import maintenance.Resource
import maintenance.ResourceStatus

// Emits a loading state, then the block's result, or an error state if the block fails.
suspend fun LiveDataScope<Resource<Any>>.getLiveData(block: suspend () -> Resource<Any>) {
    emit(Resource(ResourceStatus.LOADING, data = null, message = null))
    try {
        emit(block())
    } catch (e:Exception) {
        // A null exception message falls back to fixed text, so an ERROR state always carries a
        // message.
        emit(Resource(ResourceStatus.ERROR,data = null, message = e.message ?:"Something went wrong"))
    }
}
