/*
 * Flat record pairing an account with its visit status and visit id; lastPlacementDate may be
 * null.
 */
package app.entity

import androidx.annotation.Keep

@Keep
data class AccountAndLastOrderDateEntity(
    val accountId:String,
    val accountName:String,
    val visitStatus:String,
    val visitId:String,
    val lastPlacementDate:String?
)
