/*
 * Invoked with Unit as a reload, it only asks the fragment to finish with a result.
 */
package galribex.view
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class GalriBexReloadAction(private val fragment: GalriBexFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) { finishWithResult() }
    }
}
