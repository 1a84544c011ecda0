/*
 * Models one public comment read from JSON by Gson, each field filled from the key in its
 * @SerializedName. Every constructor parameter has a default, so a missing key leaves an empty
 * string, false, an empty list or an empty IntegrationStatus. The body comes as both htmlBody and
 * plainBody, with files in attachments and references in links.
 */
package com.dranero.android.crs.model.publiccomments.v2

import com.dranero.android.crs.model.publiccomments.Attachment
import com.dranero.android.crs.model.publiccomments.component.CommentLinkComponent
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import com.google.gson.annotations.SerializedName

data class ContentWithAttachments(
    @SerializedName("agent"            ) val agent             : Boolean           = false,
    @SerializedName("authorId"         ) val authorId          : String            = "",
    @SerializedName("externalId"       ) val externalId        : String            = "",
    @SerializedName("htmlBody"         ) val htmlBody          : String            = "",
    @SerializedName("id"               ) val id                : String            = "",
    @SerializedName("integrationStatus") val integrationStatus : IntegrationStatus = IntegrationStatus(),
    @SerializedName("ticketId"         ) val ticketId          : String            = "",
    @SerializedName("unread"           ) val unread            : Boolean           = false,
    @SerializedName("plainBody"        ) val plainBody         : String            = "",
    @SerializedName("attachments"      ) val attachments       : List<Attachment>  = emptyList(),
    @SerializedName("links"            ) val links             : List<Link>        = emptyList(),
    @SerializedName("createDate"       ) val createDate        : String            = "",
    var components: ArrayList<CommentLinkComponent> = arrayListOf()
) : TicketDetailsView
