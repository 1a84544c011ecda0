/*
 * Bundles an upload with the author and metadata sent alongside it, for the conversation upload
 * request.
 */
package app.conversation

import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.MetadataDto

internal data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload
)
