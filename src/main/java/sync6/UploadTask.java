/*
 * Runnable whose integer type selects one background job: uploading ANRs, uploading bugs, or
 * dumping the conversation and event caches. The upload branches first require an app context and
 * log instead when it is null. Each branch catches exceptions from its job and logs them under a
 * tag rather than throwing them out of run.
 */
package sync6;

import bugs.BugsUploader;
import chat.ConversationComponent;
import chat.EventManager;
import app.core.actions.AppContextProvider;
import logging.SdkLogger;
import util.ErrorLogHelper;

public final class UploadTask implements Runnable {

    // 0: upload ANRs, 1: upload bugs, anything else: dump chat caches
    public final int taskType;

    /**
     * Type 2 matches neither upload case, so a task built this way dumps the chat caches.
     */
    public UploadTask() {
        this.taskType = 2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                if (AppContextProvider.getContext() != null) {
                    try {
                        AnrUploader.uploadAnrs(AppContextProvider.getContext());
                    } catch (Exception e) {
                        // Logging rather than rethrowing lets run return normally when an upload
                        // fails.
                        SdkLogger.logException("IBG-CR", "Error " + e.getMessage() + " occurred while uploading ANRs", e);
                    }
                } else {
                    SdkLogger.logError("IBG-CR", "Couldn't upload ANRs due to null context");
                }
                break;
            case 1:
                if (AppContextProvider.getContext() != null) {
                    try {
                        BugsUploader.uploadBugs(AppContextProvider.getContext());
                    } catch (Exception e) {
                        SdkLogger.logException("IBG-BR", "Error occurred while uploading bugs", e);
                    }
                } else {
                    SdkLogger.logDebug("IBG-BR", "Context was null during Bugs syncing");
                }
                break;
            // Any type other than 0 or 1, including negatives, lands here.
            default:
                try {
                    // Both dumps share one try, so if this call throws, the event cache dump is
                    // skipped.
                    ConversationComponent.dumpCache();
                    EventManager.dumpCache();
                } catch (Exception e) {
                    ErrorLogHelper.logWithMessage(e, new StringBuilder("failed to dump chat cache "), "IBG-BR");
                }
                break;
        }
    }

    /**
     * No range check: any value is accepted, and unknown values select the cache-dump branch.
     */
    public UploadTask(int taskType) {
        this.taskType = taskType;
    }
}
