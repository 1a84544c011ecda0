/*
 * Collection helpers: wrap strings as EncryptableValue, build a parenthesised list of ?
 * placeholders, and shorten RequestFactory.buildRequest calls with default nulls.
 */
package app.database

fun List<String>.toSelectableItems(): ArrayList<EncryptableValue> {
    // Presizes the list to the input size; each string is wrapped with the flag true.
    return this.mapTo(ArrayList(size)) { EncryptableValue(it, true) }
}

fun <T> List<T>.joinWithQuestionMarks(): String {
    // Three elements give "(?, ?, ?)"; an empty list gives "()".
    return this.joinToString(separator = ", ", prefix = "(", postfix = ")", transform = QuestionMarkMapper)
}

// Extensión que delega en la factoría, dejando en null los parámetros opcionales no indicados.
fun RequestFactory.createRequest(
    path: String,
    pathArgs: Array<String>? = null,
    queryArgs: String? = null,
    body: String? = null,
    extras: Pair<String, List<String>>? = null
) : Request {
    // The extras pair fills the third and fourth arguments; the fifth and sixth are always null.
    return buildRequest(
        path,
        pathArgs,
        extras?.first,
        extras?.second,
        null,
        null,
        queryArgs,
        body
    )
}
