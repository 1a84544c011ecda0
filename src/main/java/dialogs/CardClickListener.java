/*
 * Handles one of two click actions, chosen by the variant given at construction. With variant 0 it
 * dismisses a CustomDialog and then runs a Function0 action. With any other value it passes a Card
 * to the callback of a CardsAdapter view holder. Target and argument must match the chosen
 * variant, or the casts throw ClassCastException.
 */
package dialogs;

import android.view.View;

import galribex.view.CardsAdapter;

import com.priratra.ontap.common.views.dialog.CustomDialog;

import kotlin.jvm.functions.Function0;

import cards.Card;

import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
    // 0: dismiss the dialog and run its action, otherwise: card click on a view holder
    public final int variant;
    public final Object target;
    public final Object argument;

    public CardClickListener(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Any variant other than 0 goes to the view holder branch, not only 1.
        switch (this.variant) {
            case 0:
                CustomDialog dialog = (CustomDialog) this.target;
                Function0 action = (Function0) this.argument;
                int dialogStable = CustomDialog.$stable;
                // Null target or argument fails here with an exception before the dialog is
                // touched.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The action runs only after dialog.dismiss() has returned.
                dialog.dismiss();
                action.invoke();
                return;
            default:
                CardsAdapter.CardViewHolder holder = (CardsAdapter.CardViewHolder) this.target;
                Card card = (Card) this.argument;
                int holderStable = CardsAdapter.CardViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(card, "$card");
                // The callback receives the card stored at construction, not anything read from
                // the clicked view.
                holder.getCallback().invoke(card);
                return;
        }
    }
}
