// Stand-in for the Zendesk messaging SDK's intent extra delegate (not served by any registry); the
// tree's copy names it app.dispatchers.IntentExtraProperty. It reads and writes the string extra
// under key (the only kind the tree keeps this way); null removes it.
package app.dispatchers

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntentExtraProperty<T : String?>(private val key: String) : ReadWriteProperty<Intent, T?> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Intent, property: KProperty<*>): T? = thisRef.getStringExtra(key) as T?

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T?) {
        if (value == null) thisRef.removeExtra(key) else thisRef.putExtra(key, value as String)
    }
}
