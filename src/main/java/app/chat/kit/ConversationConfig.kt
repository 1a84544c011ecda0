package app.chat.kit

class ConversationConfig(val integrationId: String, val subdomain: String, val region: ApiRegion) {

    /**
     * domain is not built from subdomain or region.
     */
    val domain: String = ""

    enum class ApiRegion(internal val value: String) {
        US(""),
        EU(".eu-1")
    }

}
