/*
 * Animation listener that hides owner.val$c with GONE once the animation finishes; start and
 * repeat events are ignored.
 */
package lanvalin;

import android.view.View;
import android.view.animation.Animation;

import com.instabug.bug.view.reporting.ReportingContainerActivity$b;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {

    public final ReportingContainerActivity$b owner;

    public HideOnAnimationEndListener(ReportingContainerActivity$b owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space after the
        // animation ends.
        owner.val$c.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
