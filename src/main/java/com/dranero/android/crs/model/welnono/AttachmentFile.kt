package com.dranero.android.crs.model.welnono

/**
 * A picked image ready to upload as a ticket attachment; it shows as loading until its upload
 * returns.
 */
class AttachmentFile(val fileName: String, val imgByteArray: ByteArray) {
    var loading: Boolean = true

    val isLoading: Boolean
        get() = loading
}
