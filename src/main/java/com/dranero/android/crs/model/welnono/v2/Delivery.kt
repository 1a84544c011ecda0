/*
 * Holds a delivery date as a nullable string, with no parsing.
 */
package com.dranero.android.crs.model.welnono.v2

data class Delivery(
    val date: String?
)
