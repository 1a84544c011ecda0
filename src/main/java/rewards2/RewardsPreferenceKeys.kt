/*
 * Names of the rewards preference keys that record last update dates.
 */
package rewards2

object RewardsPreferenceKeys {
    val lastUpdatedKeys: Set<String> = setOf("KEY_REWARDS_LAST_UPDATED_DATE", "KEY_RED_FLAGS_LAST_UPDATE_DATE")
}
