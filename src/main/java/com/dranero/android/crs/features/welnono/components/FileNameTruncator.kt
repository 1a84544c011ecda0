/*
 * Names longer than 30 characters keep their first 30 plus "...", so 35 characters become 33.
 */
package com.dranero.android.crs.features.welnono.components

import com.dranero.android.crs.model.welnono.AttachmentFile

object FileNameTruncator: (AttachmentFile) -> String {
    override fun invoke(file: AttachmentFile): String {
        return if(file.fileName.length > 30) file.fileName.substring(0, 30) +  "..." else file.fileName
    }
}
