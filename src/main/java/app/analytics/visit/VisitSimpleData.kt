/*
 * Carries a visit's poc and visit identifiers, type, status and nullable coordinates; @Parcelize
 * generates its Parcelable implementation.
 */
package app.analytics.visit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitSimpleData(
    val pocId: String,
    val pocName: String,
    val visitId: String,
    val visitType: String,
    val visitStatus: String,
    val latitude: Double?,
    val longitude: Double?,
    val challengeId: String?
) : Parcelable
