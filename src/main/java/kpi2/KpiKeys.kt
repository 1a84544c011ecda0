package kpi2

import v70.e_2

object  KpiKeys{
    /**
     * Passed as the key set of OnTapUserKpisPreferences.
     */
    val keys = e_2.z("KEY_LAST_UPDATED_DATE_PERFORMANCE")



}
