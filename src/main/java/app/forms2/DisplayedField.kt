/*
 * Parcelable record of a displayed form field's index and its optional current value.
 */
package app.forms2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayedField(
    val index: Int,
    val value: String?
) : Parcelable
