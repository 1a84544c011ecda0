/*
 * Groups a list of representative entries under a single type name.
 */
package com.dranero.android.crs.model.selrelio

data class SelreLioContent(
    val typeName: String,
    val representatives: List<Representatives>
)
