/*
 * Enumerates countries, each with a short code, plus UNCHARTED, whose code is its own name and
 * which is AuthToken's default.
 */
package app.auth

enum class Country(val code: String) {
    ARGENTINA("AR"),
    BRAZIL("BR"),
    COLOMBIA("CO"),
    DOMINICAN_REPUBLIC("DO"),
    ECUADOR("EC"),
    EL_SALVADOR("SV"),
    HONDURAS("HN"),
    MEXICO("MX"),
    PANAMA("PA"),
    PERU("PE"),
    SOUTH_AFRICA("ZA"),
    TANZANIA("TZ"),
    UGANDA("UG"),
    UNCHARTED("UNCHARTED")
}
