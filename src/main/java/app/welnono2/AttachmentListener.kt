package app.welnono2

import com.dranero.android.crs.features.welnono.components.CustomAttachmentField

/**
 * Implemented by the screen that hosts an attachment field: the field's attach button asks it to
 * pick a file for that field.
 */
interface AttachmentListener : AttachmentCallback {
    fun onAttachmentFieldSelected(field: CustomAttachmentField)
}
