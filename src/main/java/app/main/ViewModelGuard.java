package app.main;

import com.priratra.ontap.MainActivity;

import conditions.KeepCondition;

import kotlin.jvm.internal.Intrinsics;

/**
 * The splash screen's keep condition: the target must be a MainActivity. (A library's completion
 * listener that was merged into this class is dropped; nothing of the app uses it.)
 */
public final class ViewModelGuard implements KeepCondition {
    public final Object target;

    public ViewModelGuard(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean shouldKeep() {
        MainActivity mainActivity = (MainActivity) this.target;
        Object surveyState = mainActivity.getViewModel().getSurveyState().getValue();
        // The result stays true for any survey state other than TRUE, including null before the
        // first value.
        return !Intrinsics.areEqual(surveyState, Boolean.TRUE);
    }
}
