// Stand-in for the Zendesk SDK's log settings (not served by any registry); the tree's copy of the
// SDK names them app.chat.di.ConversationComponent: a debug and a verbose setting, each with the tag
// that its log lines carry.
package app.chat.di

object ConversationComponent {
    class LogConfig(val tag: String)

    class LogSetting(val config: LogConfig)

    val debug = LogSetting(LogConfig("Zendesk"))

    val verbose = LogSetting(LogConfig("Zendesk"))
}
