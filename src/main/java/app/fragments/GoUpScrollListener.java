/*
 * Fades the day-challenges screen's go-up button in or out as its content scrolls. Each scroll
 * change reads the fragment's binding, so a callback that arrives while the binding is null fails
 * the null check and throws.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageButton;

import app.animation.ViewFader;

import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment;

import routebindings.FragmentDayChallengesBinding;

public final class GoUpScrollListener implements View.OnScrollChangeListener {

    public final DayChallengesFragment fragment;

    public GoUpScrollListener(DayChallengesFragment dayChallengesFragment) {
        this.fragment = dayChallengesFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int dayChallengesStable = DayChallengesFragment.$stable;
        DayChallengesFragment dayChallengesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dayChallengesFragment, "this$0");
        FragmentDayChallengesBinding dayChallengesBinding = dayChallengesFragment.binding;
        Intrinsics.checkNotNull(dayChallengesBinding);
        ImageButton goUpButton = dayChallengesBinding.goUpButton;
        Intrinsics.checkNotNullExpressionValue(goUpButton, "binding.goUpButton");
        // Any positive scrollY asks for the button to be shown and exactly 0 asks for it to be
        // hidden; for example, scrollY 1 shows it, with 250 passed as the fade argument.
        ViewFader.fade(goUpButton, scrollY > 0, 250L);
    }
}
