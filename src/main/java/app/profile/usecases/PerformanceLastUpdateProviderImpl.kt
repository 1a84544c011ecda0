/*
 * Returns the performance last-update time stored in OnTapUserKpisPreferences under one fixed key.
 */
package app.profile.usecases

import kpi2.OnTapUserKpisPreferences

class PerformanceLastUpdateProviderImpl(
    private val sharedPreferences: OnTapUserKpisPreferences
) : PerformanceLastUpdateProvider {

    override operator fun invoke(): Long {
        return sharedPreferences.getLong("KEY_LAST_UPDATED_DATE_PERFORMANCE")
    }
}
