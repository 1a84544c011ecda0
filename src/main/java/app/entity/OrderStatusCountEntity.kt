/*
 * Pairs a status string with an integer count for that status.
 */
package app.entity

import androidx.annotation.Keep

@Keep
data class OrderStatusCountEntity (
    val status:String,
    val count:Int
 )
