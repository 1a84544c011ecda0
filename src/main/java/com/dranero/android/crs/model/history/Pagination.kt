/*
 * Gson-mapped paging metadata: current page, page size, total element count and total page count,
 * each defaulting to zero.
 */
package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("totalElements")
    val totalElements: Int = 0,
    @SerializedName("totalPages")
    val totalPages: Int = 0
)
