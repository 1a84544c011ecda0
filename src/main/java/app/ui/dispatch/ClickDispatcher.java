/*
 * Serves as one click listener for three screens, where kind picks the branch and how target and
 * argument are cast: kind 0 handles a content card's button, kind 1 closes a dialog then runs an
 * action, and any other kind applies multi-select options and dismisses their dialog.
 */
package app.ui.dispatch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.priratra.ontap.common.contentcard.ContentCardFragment;
import com.priratra.ontap.uitoolkit.dialog.BFDialog;

import app.welnono.MultiSelectOptionsField;
import app.notification.card.ContentCard;
import app.notification.card.ContentCardButton;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ClickDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final ContentCard card = (ContentCard) target;
                // argument must be a non-null ContentCardFragment, since its fields are read in
                // both branches.
                final var f = (ContentCardFragment) argument;
                String action = null;
                // A null card or button leaves action null, which is treated like an empty action.
                if (card != null) {
                    ContentCardButton button = card.getButton();
                    if (button != null) {
                        action = button.getAction();
                    }
                }
                // Without a button action the card is closed, otherwise the action is reported
                if (action == null || action.equals("")) {
                    ContentCardFragment.Listener listener = f.listener;
                    if (listener != null) {
                        listener.onEvent(ContentCardEvent.Close.INSTANCE);
                    }
                } else {
                    String cardId = f.cardId;
                    // With no card id the click is dropped and no event is sent.
                    if (cardId != null) {
                        ContentCardFragment.Listener listener = f.listener;
                        if (listener != null) {
                            listener.onEvent(new ContentCardEvent.ActionClicked(cardId));
                        }
                    }
                }
                break;
            }
            case 1: {
                final var dialog = (BFDialog) target;
                final ki0.a_2 action = (ki0.a_2) argument;
                dialog.X0(false, false);
                // action must be non-null, as it is invoked unconditionally.
                action.invoke();
                break;
            }
            default: {
                final var field = (MultiSelectOptionsField) target;
                final var dialogRef = (li0.v_2) argument;
                // Selected options are applied before dismissal; dialogRef.a must hold an
                // AlertDialog or the cast fails.
                field.applySelectedOptions();
                Object alertDialog = dialogRef.a;
                ((AlertDialog) alertDialog).dismiss();
                break;
            }
        }
    }
}
