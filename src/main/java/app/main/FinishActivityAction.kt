/*
 * A no-argument callback that finishes the held MainActivity.
 */
package app.main

import com.priratra.ontap.MainActivity

internal class FinishActivityAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
