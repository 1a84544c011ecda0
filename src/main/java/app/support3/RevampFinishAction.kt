/*
 * Finishes the given RequestRevampActivity each time it is invoked as a no-argument function.
 */
package app.support3

import com.priratra.ontap.tickets.views.RequestRevampActivity

/**
 * Finishes the request revamp activity.
 */
class RevampFinishAction(private val activity: RequestRevampActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
