/*
 * Holds the key set that KpiPreferences hands to BaseEncryptedPreferences.
 */
package ontap.kpi

object KpiConstants {

    val lastUpdatedKeys = setOf("KEY_LAST_UPDATED_DATE")
}
