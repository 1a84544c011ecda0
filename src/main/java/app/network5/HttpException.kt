package app.network5

import okhttp3.Response as f0_2

/**
 * The message is built once from response.d and response.c; the response itself is not kept on the
 * exception.
 */
class HttpException(response: f0_2) : RuntimeException("HTTP ${response.code}: ${response.message}")
