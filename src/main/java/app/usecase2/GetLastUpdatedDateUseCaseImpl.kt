package app.usecase2

import ontap.kpi.KpiPreferences

/**
 * The key string must match the one the timestamp is saved under.
 */
class GetLastUpdatedDateUseCaseImpl(private val sharedPreferences: KpiPreferences) :
    TimestampProvider {
    override fun invoke(): Long {
        // Relies on the preferences' default value for a missing key
        return sharedPreferences.getLong(
            "KEY_LAST_UPDATED_DATE"
        )
    }
}
