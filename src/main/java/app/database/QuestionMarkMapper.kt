package app.database

// Mapeador personalizado que transforma cualquier elemento en un símbolo de interrogación.
internal object QuestionMarkMapper : (Any?) -> String {
    /**
     * Ignores the element, including null, so every item maps to the same placeholder.
     */
    override fun invoke(p1: Any?): String {
        return "?"
    }
}
