/*
 * Flags the device when Build.TAGS contains the substring test-keys, and logs the full tags.
 */
package app.root

import android.os.Build
import app.errors.CleanStackTraceException
import com.priratra.ontap.common.log.Logger

object TestKeysTrait : () -> Boolean {
    override fun invoke(): Boolean {
        val tags = Build.TAGS
        // A null TAGS compares unequal to true, so it counts as not found.
        if (tags?.contains("test-keys") == true) {
            Logger.e(
                "RootTrait",
                "Dangerous device property detected",
                CleanStackTraceException("'test-keys' detected in Build.TAGS = ${Build.TAGS}")
            )
            return true
        }
        return false
    }
}
