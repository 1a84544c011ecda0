package app.rewards2

import android.os.Parcelable
import androidx.room.g_2
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentRedemptionModel(
    val title: String,
    val date: String,
    val points: Int,
) : Parcelable {

    /**
     * Title-cases only the first character, with Locale.ROOT so the device locale has no effect.
     */
    fun formattedDate(): String {
        return g_2.i(g_2.l(date, null, 6), "MMM dd, yyyy").replaceFirstChar {
            it.titlecase(Locale.ROOT)
        }
    }
}
