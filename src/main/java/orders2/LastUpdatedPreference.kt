/*
 * Reads the stored last-updated value for orders as a long from OrderPrefs.
 */
package orders2

import app.orders3.OrderPrefs

class LastUpdatedPreference(private val sharedPreferences: OrderPrefs): LastUpdatedSource {

    override operator fun invoke(): Long {
        return sharedPreferences.getLong("KEY_LAST_UPDATED_ORDERS")
    }
}
