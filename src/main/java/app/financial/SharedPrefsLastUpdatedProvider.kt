/*
 * Reads the Long stored under a fixed preferences key on every invocation, without caching it.
 */
package app.financial

import storage.financial.FinancialPreferences

class SharedPrefsLastUpdatedProvider(sharedPreferences: FinancialPreferences) :
    LastUpdatedDateProvider {

    val preferences: FinancialPreferences = sharedPreferences

    override fun invoke(): Long {
        return preferences.getLong("KEY_FINANCIAL_LAST_UPDATED_DATE")
    }
}
