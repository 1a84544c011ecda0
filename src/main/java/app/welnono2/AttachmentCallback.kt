package app.welnono2

import com.dranero.android.crs.model.welnono.AttachmentFile

/**
 * Told when an attachment of the field changes; position is the file's index in the field's
 * list, or null when there is none.
 */
interface AttachmentCallback {
    fun onAttachmentUpdated(file: AttachmentFile, position: Int?)
}
