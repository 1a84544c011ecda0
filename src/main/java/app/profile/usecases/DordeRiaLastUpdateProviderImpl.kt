/*
 * Returns the last-update time stored in DordeRiaPreferences under the variable-compensation key,
 * with no change to the value.
 */
package app.profile.usecases

import compensation.DordeRiaPreferences

class DordeRiaLastUpdateProviderImpl(
    private val sharedPreferences: DordeRiaPreferences
) : DordeRiaLastUpdateProvider {

    override operator fun invoke(): Long {
        return sharedPreferences.getLong("KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE")
    }
}
