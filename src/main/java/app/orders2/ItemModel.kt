/*
 * Describes one order line; Parcelize makes it Parcelable so it can travel in Android bundles.
 */
package app.orders2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemModel(
    val name: String?,
    val price: Double,
    val quantity: Long,
    val total: Double,
) : Parcelable
