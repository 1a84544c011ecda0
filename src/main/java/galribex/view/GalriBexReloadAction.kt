package galribex.view

class GalriBexReloadAction(private val fragment: GalriBexFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) { showNoDeliveryDates() }
    }
}
