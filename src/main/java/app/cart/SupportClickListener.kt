/*
 * Handles a click according to an integer kind. Kinds 0 and 1 call target as a callback, the
 * second passing the clicked view. Any other kind treats target as a ContactUsActivity and reads
 * the shared config cache. It then either starts a Zendesk chat on ZendeskChat.scope or opens the
 * help-articles URL, and finally records the contact channel.
 */
package app.cart

import android.util.LruCache
import android.view.View
import `as`.ChatLauncher
import `as`.ChatListener
import `as`.ContextProvider
import com.dranero.android.crs.customview.CSButtonNewContacUs
import com.dranero.android.crs.features.section.ui.ContactUsActivity
import config.ConfigCache as CustomerSupportCache
import contactus.SupportContactIntents
import kotlinx.coroutines.launch
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import app.support5.ContactUsSubmitAction as ActivityProvider
import ym0.ZendeskChat
import ym0.ZendeskChatInit
import zendesk.messaging.android.DefaultMessagingFactory

class SupportClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()

            // The view must be a CSButtonNewContacUs; a null or different view makes the cast
            // throw.
            1 -> (target as (CSButtonNewContacUs) -> Unit).invoke(view as CSButtonNewContacUs)

            else -> {
                val activity = target as ContactUsActivity
                val cache: LruCache<String, Any> = CustomerSupportCache.cache
                // A missing key, a value of another type, or a false flag all lead to the URL
                // branch.
                val flag = (cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)?.chatWithUsEnabled == true
                if (flag) {
                    val context = activity.applicationContext
                    val submitAction = ActivityProvider(activity)
                    val contextHolder = ContextProvider(context)
                    // A missing or non-String token becomes an empty string and is still handed to
                    // ZendeskChatInit.
                    val zendeskToken = cache.get("zendeskToken") as? String ?: ""
                    val chatLauncher = ChatLauncher(contextHolder, submitAction)
                    val chatListener = ChatListener()
                    val chatConfig = DefaultMessagingFactory()
                    ZendeskChat.scope.launch(
                        block = ZendeskChatInit(context, zendeskToken, chatConfig, chatListener, chatLauncher, null)
                    )
                } else {
                    val context = activity.applicationContext
                    // Without a configs entry or a URL in it, a fixed help-center address is used.
                    val supportUrl = (cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.helpArticlesUrl
                        ?: "https://support.example/hc/en-us"
                    SupportContactIntents.openUrl(context, supportUrl)
                }
                // This runs after either branch, so the same channel value is tracked whether the
                // chat or the URL was opened.
                activity.trackContactChannel("SUPPORT_CHAT")
            }
        }
    }
}
