/*
 * Holds an order's cancellation reason, which may be null.
 */
package app.entity

import androidx.annotation.Keep

@Keep
data class OrderCancellationEntity (val reason:String?)
