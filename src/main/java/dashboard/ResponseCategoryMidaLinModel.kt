/*
 * Parcelable category response that pairs an account id with its category entries.
 */
package dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryMidaLinResponse(
    val accountId: String,
    val categories: List<CategoryPocKpisModel>
) : Parcelable
