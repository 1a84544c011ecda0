/*
 * Holds a vendor's display name, which may be null.
 */
package com.dranero.android.crs.model.welnono.v2

data class Vendor(
    val displayName: String?
)
