/*
 * Gson-mapped page of public comments with new-comment ids and pagination data, exposed through
 * IPublicComments.
 */
package com.dranero.android.crs.model.publiccomments

import com.dranero.android.crs.model.history.Pagination

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson calls,
 * so keys missing from the JSON keep these empty defaults.
 */
data class PublicComments(
    @SerializedName("content")
    val content: List<Content> = emptyList(),
    @SerializedName("newCommentIds")
    val newCommentIds: List<String> = emptyList(),
    @SerializedName("pagination")
    val pagination: Pagination = Pagination()
) : IPublicComments
