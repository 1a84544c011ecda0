/*
 * Acts as a no-argument callback for the contact-us screen and hands the view model's token to a
 * chat session initializer, which runs in its own coroutine scope.
 */
package app.support5

import app.chat.di.ZendeskChatSdk
import app.chat.session.ChatSessionInitializer
import app.events.EventDispatcher
import app.startup.init.DebugLogInitializer
import app.state2.InstanceHolder
import app.ui.ChatNavigator
import app.ui.ChatUiCallbacks
import com.dranero.android.crs.features.section.ui.ContactUsActivity
import contactus.ContactUsViewModel
import kotlinx.coroutines.launch

// Starts the chat session with the view model's current token.
class ContactUsSubmitAction(private val activity: ContactUsActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.contactUsViewModel
        // A null token becomes an empty string rather than stopping here, so initOrRefresh is
        // still called.
        val jwt = viewModel.jwt.value ?: ""
        // Reuses the shared initializer when one exists. Otherwise it builds one from the default
        // config and a fresh EventDispatcher.
        val sessionInitializer = ChatSessionInitializer.instance
            ?: ChatSessionInitializer(
                DebugLogInitializer,
                ChatSessionInitializer.defaultConfig,
                EventDispatcher(),
                ZendeskChatSdk,
                InstanceHolder
            )
        val uiCallbacks = ChatUiCallbacks()
        val navigator = ChatNavigator()
        // launch returns at once, so invoke neither waits for nor sees the outcome of
        // initialization.
        sessionInitializer.scope.launch {
            sessionInitializer.initOrRefresh(jwt, navigator, uiCallbacks)
        }
    }
}
