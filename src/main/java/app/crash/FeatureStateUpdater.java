package app.crash;

import app.core.actions.FeatureStatus;

import mapping.QuestionMapper;

import modules.ModuleRegistry;

import surveys.SurveyEvent;

import tasks.Task;

import v70.e_2;

/**
 * Task that applies a requested crash-reporting feature state: enabling is refused with a logged
 * error when the report store is not available; otherwise the store is enabled or disabled and a
 * features-updated SurveyEvent is posted.
 */
public final class FeatureStateUpdater implements Task {
    public final FeatureStatus.FeatureState state;

    public FeatureStateUpdater(FeatureStatus.FeatureState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        // On refusal the store setting is left as it was and no event is posted.
        if (state == FeatureStatus.FeatureState.ENABLED && !ModuleRegistry.getReportStore().isAvailable()) {
            e_2.f("Instabug-CrashReporting", "crash reporting wasn't enabled as it seems to be disabled for your Instabug company account. Please, contact support to switch it on for you.");
            return;
        }
        // Any state other than ENABLED disables the store.
        ModuleRegistry.getReportStore().setEnabled(state == FeatureStatus.FeatureState.ENABLED);
        QuestionMapper.post(new SurveyEvent("features", "updated"));
    }
}
