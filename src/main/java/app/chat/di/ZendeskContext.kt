/*
 * Groups an Android Context, a coroutine scope and component configuration so they travel
 * together.
 */
package app.chat.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ZendeskContext(
    val context:   Context,
    val scope: CoroutineScope,
    val config: ZendeskComponentConfig
)
