/*
 * Holds a use case id and request type together as one immutable value.
 */
package com.dranero.android.crs.model.rating

data class RatingData(
    val useCaseId: String,
    val requestType: String
)
