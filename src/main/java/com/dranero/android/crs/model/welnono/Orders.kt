/*
 * Holds one domain order whose fields may all be null; it is Serializable.
 */
package com.dranero.android.crs.model.welnono

import java.io.Serializable

data class Orders(
    val id: String?,
    val orderStatus: OrderStatus?,
    val deliveredBy: String?,
    val deliveredOn: String?,
    ): Serializable
