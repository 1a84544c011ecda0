package maintenance

import com.dranero.android.crs.model.MaintenanceAddress

// Sets the number of the given MaintenanceAddress to the received value.
internal class SetNumber(
    private val address: MaintenanceAddress
) : Function1<String, Unit> {

    /**
     * The number is kept as a string, so no numeric parsing occurs.
     */
    override fun invoke(number: String) {
        address.setNumber(number)
    }
}
