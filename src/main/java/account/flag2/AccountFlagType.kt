/*
 * Maps string flag ids to enum constants and falls back to UNKNOWN for unrecognised ids.
 */
package account.flag2

enum class AccountFlagType(val flagId: String) {
    UNKNOWN(flagId = "unknown"),
    MISSED_LAST_VISIT(flagId = "missed_last_visit"),
    NO_RECENT_PURCHASES(flagId = "no_recent_purchases");

    companion object {
        val RED_FLAGS = listOf(MISSED_LAST_VISIT, NO_RECENT_PURCHASES)

        internal fun accountFlagIdToEnum(flagId: String): AccountFlagType {
            // The match is exact and case-sensitive, so an id such as "Missed_Last_Visit" yields
            // UNKNOWN.
            return values().find { it.flagId == flagId } ?: UNKNOWN
        }
    }
}
