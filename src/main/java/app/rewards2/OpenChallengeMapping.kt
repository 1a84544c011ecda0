package app.rewards2

import androidx.room.g_2
import app.rewards.OpenChallengeEntity

/**
 * Status is stored by constant name, so renaming a constant changes stored values.
 */
fun OpenChallengeModel.toEntity(): OpenChallengeEntity {
    return OpenChallengeEntity(
        title = this.title,
        points = this.points,
        status = this.status.name,
        startDate = g_2.h(this.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        endDate = g_2.h(this.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    )
}
