package app.error2

// Excepción de una petición con su código de respuesta.
open class RequestException(
    val requestCode: Int,
    message: String
) : Exception(message) {
    override fun toString(): String {
        return buildString {
            append("RequestException(requestCode = ")
            append(requestCode)
            // The message part is dropped when it is null or empty, giving e.g.
            // "RequestException(requestCode = 429) " with a trailing space.
            append(if (!message.isNullOrEmpty()) ", message= $message" else "")
            append(") ")
        }
    }
}
