/*
 * Holds cancellation details as a single nullable reason and is Parcelable through Parcelize.
 */
package app.orders2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCancellationModel(
    val reason: String?
) : Parcelable
