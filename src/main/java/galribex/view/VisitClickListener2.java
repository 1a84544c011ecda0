package galribex.view;

// Library code that was merged into VisitClickListener as its types 2 and up: a feature-request
// view's click and a survey's rate-us close (Instabug's internals under shortened names that the
// served Instabug does not hold). It stays out of the build.

import android.view.View;

import com.instabug.survey.ui.SurveyActivity;

import o80.s_2;

public final class VisitClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public VisitClickListener2(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 2:
                s_2 featureView = (s_2) obj;
                int featureIndex = com.instabug.featuresrequest.ui.custom.d_2.g;
                featureView.c.a();
                return;
            default:
                com.instabug.survey.ui.survey.rateus.b_2 rateUsFragment = (com.instabug.survey.ui.survey.rateus.b_2) obj;
                int rateUsIndex = com.instabug.survey.ui.survey.rateus.b_2.t;
                // The host must be a SurveyActivity, or this throws ClassCastException. A null
                // activity, as when the fragment is detached, is skipped.
                com.instabug.survey.ui.g_2 surveyActivity = (SurveyActivity) rateUsFragment.getActivity();
                if (surveyActivity != null) {
                    surveyActivity.i(true);
                    return;
                }
                return;
        }
    }
}
