package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to 0, so Pagination() needs no arguments.
 */
data class Pagination(
    @c_2("page")
    val page: Int = 0,
    @c_2("pageSize")
    val pageSize: Int = 0,
    @c_2("totalElements")
    val totalElements: Int = 0,
    @c_2("totalPages")
    val totalPages: Int = 0
)
