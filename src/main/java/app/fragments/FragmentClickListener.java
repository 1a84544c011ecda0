/*
 * One click listener class is shared by two fragments, and the type given at construction selects
 * the behaviour. Type 0 expects a DayChallengesFragment: it reports a return to the previous
 * screen when a name was passed as a navigation argument, then hands the fragment to the lazily
 * obtained DayChallengesFragmentListener through bindDayChallenges. Any other type expects the
 * fragment to be an l_2 and forwards that fragment's stored prompt to its listener.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics2.AnalyticsTracker;
import app.routeoverview.navigation.DayChallengesFragmentListener;

import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment;
import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.l_2;

import prompt.PromptUiModel;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it must match the fragment's real class, or the cast there
     * throws ClassCastException.
     */
    public final int type;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DayChallengesFragment this$0 = (DayChallengesFragment) this.fragment;
                int dayChallengesStable = DayChallengesFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String previousScreenName = ((DayChallengesFragmentArgs) this$0.navArgsLazy.getValue()).getPreviousScreenName();
                // Tracking is skipped when no previous screen name was passed, but
                // bindDayChallenges still runs.
                if (previousScreenName != null) {
                    ((AnalyticsTracker) this$0.trackerLazy.getValue()).trackReturnToPreviousScreen(previousScreenName);
                }
                ((DayChallengesFragmentListener) this$0.taskRepository.getValue()).bindDayChallenges(this$0);
                return;
            default:
                l_2 invocationDialog = (l_2) this.fragment;
                PromptUiModel promptUiModel = invocationDialog.g;
                if (promptUiModel != null) {
                    l_2.a_2 listener = invocationDialog.k;
                    // Nothing happens unless both g and k are set; t0 is called first, then O0
                    // with the two views looked up by id.
                    if (listener != null) {
                        listener.t0(promptUiModel);
                        invocationDialog.k.O0(invocationDialog.g, invocationDialog.W0(R.id.instabug_main_prompt_container), invocationDialog.W0(R.id.instabug_pbi_container));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
