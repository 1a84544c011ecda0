/*
 * Parcelable redemption record that keeps its date as raw text until it is shown.
 */
package app.rewards2

import android.os.Parcelable
import androidx.room.DateUtils
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentRedemptionModel(
    val title: String,
    val date: String,
    val points: Int,
) : Parcelable {

    /**
     * Parses the stored text, rewrites it as abbreviated month, two-digit day and year, then
     * capitalizes the first character.
     */
    fun formattedDate(): String {
        return DateUtils.formatDate(DateUtils.parseDate(date), "MMM dd, yyyy").replaceFirstChar {
            it.titlecase(Locale.ROOT)
        }
    }
}
