/*
 * Forwards a click to the card holder's listener as a RewardsType.REDEMPTIONS_SUGGESTIONS event,
 * and drops the click when no listener is set.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import rewards.RewardsType;
import callbacks6.ResultCallback;

public final class RedemptionsClickListener implements View.OnClickListener {

    public final CardViewHolder owner;

    public RedemptionsClickListener(CardViewHolder cardViewHolder) {
        this.owner = cardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CardViewHolder cardViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(cardViewHolder, "this$0");
        ResultCallback resultCallback = cardViewHolder.listener;
        // The listener is read at click time, so it can be set or cleared after this click
        // listener is attached.
        if (resultCallback == null) {
            return;
        }
        resultCallback.onEvent(RewardsType.REDEMPTIONS_SUGGESTIONS);
    }
}
