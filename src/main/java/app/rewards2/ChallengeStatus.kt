/*
 * Turns numeric ids or stored names into challenge states; a name that isn't an exact,
 * case-sensitive match is logged and becomes INVALID.
 */
package app.rewards2

import com.priratra.ontap.common.log.Logger

enum class ChallengeStatus {
    AVAILABLE,
    ACCEPTED,
    INVALID;

    companion object {
        /**
         * Only 0 gives AVAILABLE; every other id, negative ones too, gives ACCEPTED and never
         * INVALID.
         */
        fun fromId(id: Int): ChallengeStatus {
            return if (id == 0) AVAILABLE else ACCEPTED
        }

        fun fromStringOrElseDefault(status: String): ChallengeStatus {
            return try {
                ChallengeStatus.valueOf(status)
            } catch (e: IllegalArgumentException) {
                Logger.e("Invalid ChallengeStatus Passed: $status ", e)
                INVALID
            }
        }
    }
}
