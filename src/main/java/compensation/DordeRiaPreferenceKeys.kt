package compensation

import v70.e_2

object DordeRiaPreferenceKeys {
    private const val KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE = "KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE"
    /**
     * Only the last-update-date key is registered with these preferences.
     */
    val keys =  e_2.z(KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE)
}
