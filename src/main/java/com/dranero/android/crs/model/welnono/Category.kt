/*
 * A support ticket category as read from the API, with every field nullable.
 */
package com.dranero.android.crs.model.welnono

data class Category(
    val action: String?,
    val createdAt: String?,
    val id: Long?,
    val label: String?,
    val position: Int?,
    val updatedAt: String?,
    val segment: Segment?
)
