package com.dranero.android.crs.model.publiccomments.v2

import com.dranero.android.crs.model.history.Pagination
import com.dranero.android.crs.model.publiccomments.IPublicComments
import com.google.gson.annotations.SerializedName

/**
 * Public Comment Response
 *
 * @property content A list of [ContentWithAttachments]
 * @property pagination A pagination [Pagination]
 */
data class PublicCommentsV2(
    @SerializedName("content"   ) val content    : List<ContentWithAttachments> = emptyList(),
    @SerializedName("pagination") val pagination : Pagination                   = Pagination()
): IPublicComments
