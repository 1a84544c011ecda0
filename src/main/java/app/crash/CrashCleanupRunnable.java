/*
 * Runnable that does one of three jobs, chosen by kind, on a target whose type must match that
 * kind. Kind 0 deletes crash state files that no stored crash report refers to, trims the crash
 * store to 100 records and then starts the shared StaleCrashCleaner. Kind 1 counts down a pending
 * counter on a YubiKeyPromptActivity and posts a prompt runnable to the UI thread when it reaches
 * zero. Any other kind fades an ImageButton in.
 */
package app.crash;

import accessibility.DynamicReviewScreenViewModel;

import android.net.Uri;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import app.async.ErrorReporter;
import app.core.actions.AppContextProvider;

import cleanup.StaleCrashCleaner;

import com.instabug.library.model.State;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import crashstate.CrashStateStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.support.runtime.h_2;

import prompt.PromptRunnable;

import records.CrashRecord;

import reports.CrashReportRepository;

import v70.e_2;

import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class CrashCleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CrashCleanupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast in each branch throws ClassCastException if target is not the type that kind
        // expects.
        switch (kind) {
            case 0:
                FeatureModule module = (FeatureModule) this.target;
                h_2.g(module, "this$0");
                // The scan and the deletes run under the CrashStateStore class lock, so other code
                // locking on that class cannot change the files mid-scan.
                synchronized (CrashStateStore.class) {
                    ArrayList filesWithPrefix = DynamicReviewScreenViewModel.getFilesWithPrefix("files:crash_state:");
                    if (!filesWithPrefix.isEmpty()) {
                        e_2.F("IBG-CR", "Found " + filesWithPrefix.size() + " stale crash state files on disk, cleaning ...");
                        ArrayList stateReferences = CrashReportRepository.getStateReferences();
                        Iterator it = filesWithPrefix.iterator();
                        while (it.hasNext()) {
                            File file = (File) it.next();
                            try {
                                Iterator it2 = stateReferences.iterator();
                                boolean referenced = false;
                                while (it2.hasNext()) {
                                    String str = (String) it2.next();
                                    String name = file.getName();
                                    // Compare the part of the file name after "crash_state" and its separator
                                    if (str.contains(name.substring(file.getName().indexOf("crash_state") + 11 + 1))) {
                                        referenced = true;
                                        break;
                                    }
                                }
                                // A file is deleted only if no reference contains its suffix; a
                                // failed delete is only logged.
                                if (!referenced) {
                                    if (file.delete()) {
                                        e_2.F("IBG-CR", "file " + file.getName() + " is deleted");
                                    } else {
                                        e_2.F("IBG-CR", "file " + file.getName() + " is not deleted");
                                    }
                                }
                            } catch (Exception e) {
                                e_2.f("IBG-CR", "Error: " + e.getMessage() + " while cleaning stale ANR state files");
                                ErrorReporter.report(0, "can't clean Stale Crashes State Files", e);
                            }
                        }
                    }
                }
                // With no stored reports, trimming is skipped and the stale cleaner is not
                // started.
                int count = CrashReportRepository.count();
                if (count > 0) {
                    // Trimming needs more than 100 reports and an app context; with 103 reports
                    // the loop below runs three times.
                    if (count > 100 && AppContextProvider.getContext() != null) {
                        ArrayList records = CrashReportRepository.getAll();
                        // Each pass removes the head of the list: its state URI, its record files,
                        // then its row by id, so 100 records remain.
                        while (records.size() > 100) {
                            CrashRecord record = (CrashRecord) records.get(0);
                            State state = record.state;
                            if (state != null) {
                                Uri uri = state.h0;
                                if (uri != null) {
                                    CrashStateStore.deleteUri(uri);
                                }
                            }
                            CrashStateStore.deleteRecordFiles(record);
                            String id = record.id;
                            if (id != null) {
                                CrashReportRepository.delete(id);
                            }
                            records.remove(0);
                        }
                    }
                    StaleCrashCleaner cleaner;
                    // The StaleCrashCleaner instance is created once under its class lock, so
                    // concurrent runs share one cleaner.
                    synchronized (StaleCrashCleaner.class) {
                        if (StaleCrashCleaner.instance == null) {
                            StaleCrashCleaner.instance = new StaleCrashCleaner();
                        }
                        cleaner = StaleCrashCleaner.instance;
                    }
                    cleaner.start();
                    return;
                }
                return;
            case 1:
                YubiKeyPromptActivity activity = (YubiKeyPromptActivity) this.target;
                // The prompt runnable is posted only by the decrement that brings e to zero; e = 2
                // needs two runs.
                if (--activity.e == 0) {
                    activity.runOnUiThread(new PromptRunnable(activity, 0));
                    return;
                }
                return;
            default:
                View button = (ImageButton) this.target;
                int composerValue = MessageComposerView.g;
                h_2.g(button, "$this_apply");
                // Fades the button to full opacity with a linear curve, starting after 100 ms and
                // lasting 200 ms.
                button.animate().alpha(1.0f).setStartDelay(100L).setDuration(200L).setInterpolator(new LinearInterpolator()).start();
                return;
        }
    }
}
