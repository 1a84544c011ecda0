/*
 * Holds the single key name that DordeRiaPreferences passes to its encrypted base.
 */
package compensation


object DordeRiaPreferenceKeys {
    private const val KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE = "KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE"
    val keys =  setOf(KEY_VARIABLE_COMPENSATION_LAST_UPDATE_DATE)
}
