/*
 * Forwards a click to the holder's tracker as a RewardsType.CHALLENGES event, and drops the click
 * when the tracker is null.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import rewards.RewardsType;
import callbacks6.ResultCallback;

public final class ChallengesClickListener implements View.OnClickListener{
    public final EarnedRewardsSectionHolder owner;

    public ChallengesClickListener(EarnedRewardsSectionHolder earnedRewardsSectionHolder) {
        this.owner = earnedRewardsSectionHolder;
    }

    @Override
    public final void onClick(View view) {
        EarnedRewardsSectionHolder cardHolder = this.owner;
        Intrinsics.checkNotNullParameter(cardHolder, "this$0");
        ResultCallback tracker = cardHolder.tracker;
        // The tracker is read at click time, so a tracker set after this listener was attached
        // still receives the event.
        if (tracker == null) {
            return;
        }
        tracker.onEvent(RewardsType.CHALLENGES);
    }
}
