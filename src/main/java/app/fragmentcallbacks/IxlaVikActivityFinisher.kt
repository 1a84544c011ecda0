/*
 * Wraps an IxlaVikActivity as a no-argument callback that calls finish on it.
 */
package app.fragmentcallbacks

import com.priratra.ontap.galribex.ixlavik.view.IxlaVikActivity

class IxlaVikActivityFinisher(private val activity: IxlaVikActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
