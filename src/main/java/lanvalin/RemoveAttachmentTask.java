/*
 * Runnable that removes one attachment from the current bug report. It drops the attachment from
 * the repository's bug attachment list, clears the cached video path for video attachments, and
 * deletes the local file. After a successful delete it tells the question model through
 * AppExecutor. The model is reached through the holder's Reference, so a cleared reference gets no
 * callback.
 */
package lanvalin;

import java.io.File;
import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

import attachments.Attachment;
import lanvalin.QuestionItemBase;
import cache.CacheManager;
import cache.MemoryCache;
import executor.AppExecutor;
import logging.InstabugLog;
import repository.TicketRepository;

public final class RemoveAttachmentTask implements Runnable {

    public final QuestionItem holder;
    public final Attachment attachment;

    public RemoveAttachmentTask(QuestionItem holderBase, Attachment attachment) {
        this.holder = holderBase;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        QuestionItemBase holderRef = holder;
        Attachment selectedAttachment = attachment;
        holderRef.getClass();

        InstabugLog.log("IBG-BR", "Removing attachment: " + selectedAttachment.name);

        // The list removal runs even when the attachment has no local path, and is skipped only
        // when no bug is active; the cast needs getAttachments to return a CopyOnWriteArrayList,
        // or a ClassCastException ends the task.
        if (TicketRepository.getInstance().currentBug != null) {
            ((CopyOnWriteArrayList) TicketRepository.getInstance().currentBug.getAttachments()).remove(selectedAttachment);
        }

        String path = selectedAttachment.localPath;
        // Without a local path nothing is deleted and the model is not notified.
        if (path != null) {
            File file = new File(path);

            if ( Attachment.Type.EXTRA_VIDEO.equals(selectedAttachment.type) ||
                    Attachment.Type.GALLERY_VIDEO.equals(selectedAttachment.type)) {

                // remove from cache manager
                InstabugLog.log("IBG-BR", "Removing video attachment");
                // Only the "video.path" entry of the default in-memory cache is removed; a missing
                // cache or entry is passed over, apart from the log.
                MemoryCache videoCache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");

                if (videoCache != null) {
                    if (videoCache.remove("video.path") != null) {
                        InstabugLog.log("IBG-BR", "video attachment removed successfully");
                    }
                }

                if (TicketRepository.getInstance().currentBug != null) {
                    TicketRepository.getInstance().currentBug.getClass();
                }
            }
            // delete returns false when the file is already gone or cannot be removed, and then
            // the model hears nothing even though the attachment has left the bug list.
            if (file.delete()) {
                InstabugLog.log("IBG-BR", "attachment removed successfully");

                Reference<QuestionModel> modelRef = holderRef.modelReference;
                if (modelRef != null) {
                    QuestionModel questionModel = modelRef.get();

                    if (questionModel != null) {
                        // The model update is posted through AppExecutor instead of being run on
                        // this task's thread.
                        AppExecutor.post(() -> {
                            questionModel.onAttachmentRemoved(selectedAttachment);
                        });
                    }
                }
            }
        }
    }
}
