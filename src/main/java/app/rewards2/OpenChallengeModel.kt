/*
 * Parcelable open challenge with points, status, and start and end times held as zoneless
 * LocalDateTime values.
 */
package app.rewards2

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenChallengeModel(
    val title: String,
    val points: Int,
    val status: ChallengeStatus,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
): Parcelable
