/*
 * Validates a file attachment and records it in the attachment map held by SdkSettings. A null URI
 * or name logs an API warning and stops. Otherwise a file that passes the size check is stored
 * against its URI, and this task keeps the map at three entries.
 */
package app.core.actions;

import android.net.Uri;

import java.util.LinkedHashMap;

import attachments.AttachmentValidator;
import logging.SdkLog;
import settings.FeatureManager;
import settings.SdkSettings;
import tasks.Task;

/**
 * Adds a file attachment, keeping at most three and evicting the oldest one.
 */
public final class AddFileAttachmentTask implements Task {

    public final Uri fileUri;
    public final String fileName;

    public AddFileAttachmentTask(Uri fileUri, String fileName) {
        this.fileUri = fileUri;
        this.fileName = fileName;
    }

    @Override
    public void run() {

        if (fileUri == null) {
            SdkLog.apiWarning(
                    "IBG-Core",
                    "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        if (fileName == null) {
            SdkLog.apiWarning(
                    "IBG-Core",
                    "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }
        FeatureManager.getInstance().getClass();
        LinkedHashMap<Uri, String> uris = SdkSettings.getInstance().fileAttachments;

        // Nothing is stored when SdkSettings holds no map or the file fails the check against 5.0,
        // but the debug line below is still logged.
        if (uris != null && AttachmentValidator.isValidSize(fileUri, 5.0)) {

            // Eviction happens only when the map is full and the URI is new. It removes the first
            // key in iteration order. Re-adding a known URI replaces its name, so a full map keeps
            // all three entries.
            if (uris.size() == 3 && !uris.containsKey(fileUri)) {
                uris.remove(uris.keySet().iterator().next());
            }

            uris.put(fileUri, fileName);
        }

        SdkLog.debug("IBG-Core", "addFileAttachment file uri: " + fileUri);
    }
}
