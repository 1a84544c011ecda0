/*
 * Stores the given placeholders in a shared holder. A null argument logs an API warning and writes
 * nothing, so any earlier value stays in place.
 */
package app.core.actions;

import com.google.android.gms.internal.measurement.n6_2;

import logging.SdkLog;
import tasks.Task;

/**
 * Stores the custom text placeholders, warning when none are given.
 */
public final class SetCustomTextPlaceholdersTask implements Task {

    public final QuestionStrings placeholders;

    public SetCustomTextPlaceholdersTask(QuestionStrings placeholders) {
        this.placeholders = placeholders;
    }

    @Override
    public void run() {
        QuestionStrings placeholders = this.placeholders;
        if (placeholders == null) {
            SdkLog.apiWarning(
                    "IBG-Core",
                    "instabugCustomTextPlaceHolder object passed to Instabug.setCustomTextPlaceHolders() is null");
            return;
        }

        n6_2.b().g = placeholders;
    }
}
