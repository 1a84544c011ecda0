/*
 * Holds the integration id, subdomain and API region used to start a conversation, and the nested
 * Auth subtype adds an authError Throwable.
 */
package app.chat.kit

open class ConversationConfig(val integrationId: String, val subdomain: String, val region: ApiRegion) {

    val domain: String = ""

    /** A configuration whose user's sign-in failed with authError. */
    class Auth(integrationId: String, subdomain: String, region: ApiRegion, val authError: Throwable) :
        ConversationConfig(integrationId, subdomain, region)

    enum class ApiRegion(internal val value: String) {
        US(""),
        EU(".eu-1")
    }

}
