// Stand-in for the Zendesk SDK's setup errors (not served by any registry); the tree's copy of the
// SDK names them app.chat.di.LogTags.
package app.chat.di

sealed class LogTags(message: String, cause: Throwable? = null) : Throwable(message, cause) {
    object InvalidChannelKey : LogTags("The channel key is not valid")

    object MissingFields : LogTags("The channel key names no settings address")

    object NotFound : LogTags("No settings were found for the channel")

    class ErrorWrapper(cause: Throwable) : LogTags(cause.message ?: "Fetching the settings failed", cause)
}
