/*
 * Treats the device as rooted when 'which su' prints a first line, and logs that line as the path.
 */
package app.root

import app.errors.CleanStackTraceException
import com.priratra.ontap.common.log.Logger
import java.io.BufferedReader
import java.io.InputStreamReader

object SuCommandTrait : () -> Boolean {
    override fun invoke(): Boolean {
        // If exec throws, the process is null, so path is null and the result is false.
        val process = runCatching {
            Runtime.getRuntime().exec(arrayOf("which", "su"))
        }.getOrNull()
        // apply destroys the process after the read whether or not readLine failed. Output with no
        // lines gives null, which is not a hit.
        val path = process?.let {
            runCatching { BufferedReader(InputStreamReader(it.inputStream)).readLine() }.getOrNull()
                .apply { it.destroy() }
        }
        if (path != null) {
            Logger.e(
                "RootTrait",
                "Dangerous command detected",
                CleanStackTraceException("'su' command available in $path")
            )
        }
        return path != null
    }
}
