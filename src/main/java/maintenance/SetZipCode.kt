package maintenance

import com.dranero.android.crs.model.MaintenanceAddress

// Sets the zip code of the given MaintenanceAddress to the received value.
internal class SetZipCode(
    private val address: MaintenanceAddress
) : Function1<String, Unit> {

    /**
     * The value is passed through unchanged; blank zip codes are not rejected.
     */
    override fun invoke(zipCode: String) {
        address.setZipCode(zipCode)
    }
}
