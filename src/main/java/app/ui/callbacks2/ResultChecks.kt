package app.ui.callbacks2

/** Tells a failed kotlin.Result from a successful one for the Java observers, which can't unbox it. */
fun isFailedResult(result: Any?): Boolean = (result as Result<*>).isFailure
