package extensions

import maintenance.Resource

/** The same status and message, with the data (when there is any) passed through mapper. */
fun <T, R> Resource<T>.mapData(mapper: (T) -> R): Resource<R> = Resource(status, data?.let(mapper), message)
