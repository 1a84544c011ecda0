package network.retrofit.callbacks

import retrofit2.HttpException

/**
 * The error an unsuccessful HTTP response fails with: Retrofit's HttpException, which this
 * package's callbacks and Retrofit's own suspend calls throw.
 */
typealias ApiException = HttpException

/** The response's HTTP status code, read as a property. */
val HttpException.code: Int
    get() = code()
