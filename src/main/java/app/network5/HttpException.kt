package app.network5

import fl0.f0_2

/**
 * The message is built once from response.d and response.c; the response itself is not kept on the
 * exception.
 */
class HttpException(response: f0_2) : RuntimeException("HTTP ${response.d}: ${response.c}")
