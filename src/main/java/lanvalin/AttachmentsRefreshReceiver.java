/*
 * Broadcast receiver that, on each broadcast, logs a refresh under the IBG-BR tag and asks the
 * reporting fragment's presenter to reload its attachments.
 */
package lanvalin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.SdkLogger;

public final class AttachmentsRefreshReceiver extends BroadcastReceiver {

    public final com.instabug.bug.view.reporting.x_2 fragment;

    public AttachmentsRefreshReceiver(com.instabug.bug.view.reporting.x_2 instabugReportingFragment) {
        this.fragment = instabugReportingFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkLogger.log("IBG-BR", "Refreshing Attachments");
        // Skipped when the fragment has no activity or no presenter, so broadcasts arriving then
        // do nothing.
        if (fragment.getActivity() != null && fragment.a != null) {
            ((ReportingPresenter) fragment.a).refreshAttachments();
        }
    }
}
