/*
 * Holds the preference key names that FinancialPreferences passes to its base class.
 */
package storage.financial

object FinancialKeys {
    const val KEY_FINANCIAL_LAST_UPDATED_DATE = "KEY_FINANCIAL_LAST_UPDATED_DATE"

    val keys: Set<String> = setOf(KEY_FINANCIAL_LAST_UPDATED_DATE)
}
