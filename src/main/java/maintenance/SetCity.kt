package maintenance

import com.dranero.android.crs.model.MaintenanceAddress

// Sets the city of the given MaintenanceAddress to the received value.
internal class SetCity(
    private val address: MaintenanceAddress
) : Function1<String, Unit> {

    /**
     * The shared address is changed in place, so every holder sees it.
     */
    override fun invoke(city: String) {
        address.setCity(city)
    }
}
