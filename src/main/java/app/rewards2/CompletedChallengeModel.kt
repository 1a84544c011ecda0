/*
 * Parcelable record of a finished challenge: its title, earned points and date text.
 */
package app.rewards2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompletedChallengeModel(
    val title: String,
    val earnedPoints: Int,
    val date: String,
) : Parcelable
