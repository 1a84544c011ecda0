/*
 * Bundles the content groups with a Pagination value taken from the history models.
 */
package com.dranero.android.crs.model.selrelio

import com.dranero.android.crs.model.history.Pagination

data class SelreLioData(
    val content: List<SelreLioContent>,
    val pagination: Pagination
)
