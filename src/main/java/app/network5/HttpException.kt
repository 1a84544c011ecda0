/*
 * Turns a failed OkHttp response into an unchecked exception whose message holds the status code
 * and message, such as "HTTP 404: Not Found".
 */
package app.network5

import okhttp3.Response

class HttpException(response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
