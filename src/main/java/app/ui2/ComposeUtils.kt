/*
 * Stateless helpers for reverse map lookup, non-empty address fields and dp-to-pixel conversion.
 */
package app.ui2

import android.content.Context
import android.util.TypedValue
import com.dranero.android.crs.model.type.AddressTypes
import java.util.LinkedHashMap

object ComposeUtils {
    @JvmStatic
    fun findKeyByValue(map: Map<Float, Any?>, value: Any?): Float? {
        // Returns the first matching key in iteration order, or null.
        return map.entries.find { it.value == value }?.key
    }

    @JvmStatic
    fun whenPresent(map: LinkedHashMap<String, Any?>, key: AddressTypes, action: (String) -> Unit) {
        if (!(map.get(key.type) as CharSequence?).isNullOrEmpty()) {
            action(map.get(key.type) as String)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int {
        // Unit 1 is COMPLEX_UNIT_DIP; without a context, 2.5 dp truncates to 2.
        return if (context == null) dp.toInt() else TypedValue.applyDimension(1, dp, context.resources.displayMetrics).toInt()
    }
}
