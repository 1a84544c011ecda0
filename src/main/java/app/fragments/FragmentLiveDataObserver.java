/*
 * One LiveData observer class is reused by three fragments, and the constructor's type picks both
 * the fragment cast and how each emitted value is handled. Type 0 replaces the day-challenge
 * adapter's items with the emitted list, refreshes it and logs a route-overview view. Type 1 syncs
 * radio buttons with a survey answer's checked options. Any other type collapses all visit-list
 * entries when a focus flag turns true.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.analytics2.AnalyticsTracker;
import app.dashboard.model.DayChallengeItem;
import app.device.StringUtilsKt;
import app.survey.task.OptionModel;
import app.survey.task.SurveyQuestionOptionAnswerModel;
import app.visitlist.callbacks.VisitListAdapter;
import challenges.ConversationComponent;

import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment;
import com.priratra.ontap.tasks.survey.single_answer.SingleAnswerFragment;
import com.priratra.ontap.uitoolkit.button.BFRadioButton;
import com.priratra.ontap.visit.visitlist.VisitListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FragmentLiveDataObserver implements Observer {

    /**
     * The values 0 and 1 and any other value each pick a branch; a mismatch with the fragment's
     * real class makes the cast in onChanged throw.
     */
    public final int type;

    public final Fragment fragment;

    public FragmentLiveDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                DayChallengesFragment dayChallengesFragment = (DayChallengesFragment) this.fragment;
                List challengesList = (List) obj;
                int dayChallengesStable = DayChallengesFragment.$stable;
                Intrinsics.checkNotNullParameter(dayChallengesFragment, "this$0");
                ConversationComponent conversationComponent = dayChallengesFragment.adapter;
                // The adapter is a late-initialized property, so an update that arrives before it
                // is set fails with an uninitialized-property exception rather than being dropped.
                if (conversationComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(challengesList, "challengesList");
                ArrayList<DayChallengeItem> arrayList = conversationComponent.items;
                // Clearing first makes the adapter hold exactly the emitted list, so an empty
                // emission empties the screen.
                arrayList.clear();
                arrayList.addAll((Collection) challengesList);
                conversationComponent.refresh();
                String previousScreenName = ((DayChallengesFragmentArgs) dayChallengesFragment.navArgsLazy.getValue()).getPreviousScreenName();
                // The view is logged only when there is a previous screen name and at least one
                // challenge: three challenges from a named screen are tracked with count 3, while
                // an empty list logs nothing.
                if (previousScreenName != null && (!challengesList.isEmpty())) {
                    ((AnalyticsTracker) dayChallengesFragment.trackerLazy.getValue()).trackRouteOverviewViewed(challengesList.size(), previousScreenName);
                    return;
                }
                return;
            case 1:
                SingleAnswerFragment singleAnswerFragment = (SingleAnswerFragment) this.fragment;
                SurveyQuestionOptionAnswerModel surveyQuestionOptionAnswer = (SurveyQuestionOptionAnswerModel) obj;
                int singleAnswerStable = SingleAnswerFragment.$stable;
                Intrinsics.checkNotNullParameter(singleAnswerFragment, "this$0");
                Iterator<OptionModel> it = surveyQuestionOptionAnswer.getOptions().iterator();
                while (it.hasNext()) {
                    OptionModel optionModel = (OptionModel) it.next();
                    String optionId = optionModel.getOptionId();
                    if (optionId != null) {
                        // The button is looked up by the stable hash of the option id, so it is
                        // found only if the view holds a button with that id. Options with a null
                        // id or no matching button are skipped, and a fragment without a view
                        // updates nothing.
                        int viewId = StringUtilsKt.stableHash(optionId);
                        View view = singleAnswerFragment.getView();
                        BFRadioButton bFRadioButton = view != null ? (BFRadioButton) view.findViewById(viewId) : null;
                        if (bFRadioButton != null) {
                            bFRadioButton.setChecked(optionModel.isChecked());
                        }
                    }
                }
                return;
            default:
                VisitListFragment visitListFragment = (VisitListFragment) this.fragment;
                Boolean hasFocus = (Boolean) obj;
                int visitListStable = VisitListFragment.$stable;
                Intrinsics.checkNotNullParameter(visitListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(hasFocus, "hasFocus");
                // Only a gain of focus collapses the entries; false, or a null adapter, leaves the
                // list as it is.
                if (hasFocus.booleanValue()) {
                    VisitListAdapter visitListAdapter = visitListFragment.adapter;
                    if (visitListAdapter != null) {
                        visitListAdapter.collapseAll();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
