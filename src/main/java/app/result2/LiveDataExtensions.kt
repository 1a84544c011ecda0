package app.result2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.result2.ResourceObserver as ConversationComponent

/**
 * The default callbacks ignore loading, success and error, so callers pass only the ones they
 * handle.
 */
fun <T : Resource<*>> LiveData<T>.observeResource(
    lifecycleOwner: LifecycleOwner,
    onLoading: (Int) -> Unit = NoOpIntCallback,
    onSuccess: (Any?) -> Unit = NoOpCallback,
    onError: (Throwable) -> Unit = ThrowableIgnoringCallback,
    onProgress: ((Int) -> Unit)? = null,
    onFlowPrimary: (() -> Unit)? = null,
    onFlowSecondary: (() -> Unit)? = null,
    onErrorCode: ((Int) -> Unit)? = null,
) {
    observe(
        lifecycleOwner,
        ConversationComponent(
            onLoading,
            onFlowPrimary,
            onFlowSecondary,
            onSuccess,
            onProgress,
            onError,
            onErrorCode,
        ),
    )
}

/**
 * Each of these helpers posts its value, so they may run on any thread (the ticket history loads
 * on the IO dispatcher); observers see it on the main thread's next turn.
 */
inline fun <D> MutableLiveData<Resource<D>>.postError(errorCode: Int) {
    postValue(Resource(Resource.Status.ERROR, errorCode = errorCode))
}

inline fun <D> MutableLiveData<Resource<D>>.postError(error: Throwable) {
    postValue(Resource(Resource.Status.ERROR, error = error))
}

inline fun <D> MutableLiveData<Resource<D>>.postFlowPrimary() {
    postValue(Resource(Resource.Status.FLOW_PRIMARY))
}

inline fun <D> MutableLiveData<Resource<D>>.postLoading(progress: Int) {
    postValue(Resource(Resource.Status.LOADING, progress = progress))
}

inline fun <D> MutableLiveData<Resource<D>>.postSuccess(data: D) {
    postValue(Resource(Resource.Status.SUCCESS, data = data))
}

/**
 * When the list is non-empty, index must be within it or removeAt throws.
 */
inline fun <T> MutableLiveData<MutableList<T>>.removeItemAt(index: Int) {
    // Remove the item from the current list and set it again so observers are notified
    val currentList = value.orEmpty()
    // A null or empty list is replaced by a new empty ArrayList, and index is ignored.
    if (currentList.isNotEmpty()) {
        // The current list is modified in place and set again
        val newList = value
        newList?.removeAt(index)
        // The same list instance is reassigned after mutation. Setting value still notifies
        // observers.
        value = newList
    } else {
        // If the list is null or empty, set an empty list
        value = ArrayList()
    }
}
