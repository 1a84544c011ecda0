/*
 * Runnable that starts the video attachment flow from the reporting fragment. It needs an active
 * bug with fewer than 4 attachments and makes sure the RecordingManager singleton exists. When the
 * encoder is free it either requests the microphone permission or calls g1 on the fragment. When
 * the encoder is busy it shows a toast instead.
 */
package lanvalin;

import android.widget.Toast;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.x_2;

import compat.ContextPermissions;
import app.helpers.ExtraFieldRegistry;
import logging.InstabugLog;
import repository.TicketRepository;
import screenrecording.ScreenRecordingState;
import videorecording.RecordingManager;

public final class StartVideoRecordingTask implements Runnable {

    public final x_2 reportingFragment;

    public StartVideoRecordingTask(x_2 reportingFragment) {
        this.reportingFragment = reportingFragment;
    }

    @Override
    public final void run() {
        if (TicketRepository.getInstance().currentBug == null) {
            InstabugLog.log("IBG-BR", "Bug is null");
            return;
        }

        // Attachment limit reached
        if (TicketRepository.getInstance().currentBug.getAttachmentsCount() >= 4) {
            x_2.j1(reportingFragment);
            return;
        }

        ExtraFieldRegistry.getInstance().getClass();
        ExtraFieldRegistry.getExtraFields().getClass();

        x_2 fragment = reportingFragment;
        int mode = x_2.c0;

        fragment.getClass();

        // Creates the shared RecordingManager on first use.
        if (RecordingManager.instance == null) {
            RecordingManager.instance = new RecordingManager();
        }
        RecordingManager.instance.getClass();

        boolean encoderBusy = ScreenRecordingState.getInstance().encoderBusy;

        if (!encoderBusy) {
            // With no attached activity the permission cannot be checked, so the task ends without
            // doing anything.
            if (fragment.getActivity() != null) {

                boolean hasAudioPerm = ContextPermissions.checkSelfPermission(
                        fragment.getActivity(), "android.permission.RECORD_AUDIO") == 0;
                if (!hasAudioPerm) {
                    // Request code 177 identifies this request when the result is delivered back
                    // to the fragment.
                    fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 177);
                } else {
                    fragment.g1();
                }

            }
        } else if (fragment.getContext() != null) {
            // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context rather than
            // the fragment's own.
            Toast.makeText(fragment.getContext().getApplicationContext(),
                    R.string.instabug_str_video_encoder_busy, 0).show();
        }

    }
}
