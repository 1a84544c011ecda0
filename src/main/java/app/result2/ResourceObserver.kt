package app.result2

import androidx.lifecycle.Observer

/**
 * Hands each [Resource] emission to the callback for its status. A loading emission goes to
 * onLoading and, when given, onProgress, both with its progress; an error given only by its code
 * reaches onError as an IllegalStateException naming the code,
 * and onErrorCode, when given, with the code itself.
 */
internal class ResourceObserver(
    private val onLoading: (Int) -> Unit,
    private val onFlowPrimary: (() -> Unit)?,
    private val onFlowSecondary: (() -> Unit)?,
    private val onSuccess: (Any?) -> Unit,
    private val onProgress: ((Int) -> Unit)?,
    private val onError: (Throwable) -> Unit,
    private val onErrorCode: ((Int) -> Unit)? = null,
) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value.status) {
            Resource.Status.LOADING -> {
                onLoading(value.progress)
                onProgress?.invoke(value.progress)
            }
            Resource.Status.SUCCESS -> onSuccess(value.data)
            Resource.Status.ERROR -> {
                onError(value.error ?: IllegalStateException("error code ${value.errorCode}"))
                onErrorCode?.invoke(value.errorCode)
            }
            Resource.Status.FLOW_PRIMARY -> onFlowPrimary?.invoke()
            Resource.Status.FLOW_SECONDARY -> onFlowSecondary?.invoke()
        }
    }
}
