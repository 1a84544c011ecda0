/*
 * Waits for the first file-name result from the store's upload state, then dispatches an action
 * pairing the given attachments with those names.
 */
package app.chat.state

import app.coroutines.awaitFirst
import chat.message.UploadFile

class UploadFilesJob(private val coordinator: ConversationScreenCoordinator, val attachments: List<UploadFile>) {
    suspend fun run() {
        val store = coordinator.store
        // With no store, nothing is awaited or dispatched.
        val fileNames = if (store == null) null else awaitFirst(FileNamesSource(store.uploadState))
        if (fileNames != null) {
            // The store is read again, as it may have changed while suspended.
            coordinator.store?.dispatch(
                ConversationScreenAction.AttachmentsUploadedAction(
                    attachments,
                    fileNames
                )
            )
        }
    }
}
