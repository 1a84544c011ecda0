/*
 * Runs announcement submission with the application context. If there is no context it logs an
 * error, and if submission throws it logs the exception instead of letting it escape the runnable.
 */
package announcements;

import logging.SdkLogger;

import app.core.actions.AppContextProvider;

public final class AnnouncementSubmitTask implements Runnable {
    @Override
    public final void run() {
        if (AppContextProvider.getAppContext() != null) {
            try {
                AnnouncementsSubmitter.submitAnnouncements(AppContextProvider.getAppContext());
            } catch (Exception e) {
                SdkLogger.logException("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting announcements", e);
            }
        } else {
            SdkLogger.logError("IBG-Surveys", "Context was null while trying to submit announcements");
        }
    }
}
