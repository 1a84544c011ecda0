package maintenance

import com.dranero.android.crs.model.MaintenanceAddress

// Sets the street of the given MaintenanceAddress to the received value.
internal class SetStreet(
    private val address: MaintenanceAddress
) : Function1<String, Unit> {

    /**
     * The value is stored exactly as given, with no trimming or checks.
     */
    override fun invoke(street: String) {
        address.setStreet(street)
    }
}
