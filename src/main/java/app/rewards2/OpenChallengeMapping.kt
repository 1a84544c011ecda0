/*
 * Converts an open challenge to its entity, storing status by enum name and both dates as UTC text
 * in one fixed pattern.
 */
package app.rewards2

import androidx.room.DateUtils
import app.rewards.OpenChallengeEntity

fun OpenChallengeModel.toEntity(): OpenChallengeEntity {
    return OpenChallengeEntity(
        title = this.title,
        points = this.points,
        status = this.status.name,
        startDate = DateUtils.formatUtc(this.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        endDate = DateUtils.formatUtc(this.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    )
}
