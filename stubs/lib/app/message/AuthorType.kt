// Stand-in for the Zendesk messaging SDK's author type (not served by any registry); the tree's
// copy of the SDK names it app.message.AuthorType. value is the role string the backend sends.
package app.message

enum class AuthorType(val value: String) {
    USER("user"),
    BUSINESS("business"),
}
