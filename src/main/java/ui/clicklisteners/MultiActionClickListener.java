/*
 * Chooses its click behaviour from an int. Type 0 treats the target as a BFButton and relays the
 * click to that button's clickListener field. Any other value treats the target as a
 * TicketDetailsActivity and sends the typed message. The send path first locks the screen's input,
 * then reads the text, ticket id and selected file names, and launches a SendMessageAction in the
 * view model's scope.
 */
package ui.clicklisteners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.priratra.ontap.uitoolkit.button.BFButton;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel;

import java.util.ArrayList;

import app.ticketdetails3.SendMessageAction;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched; every other value takes the send branch.
     */
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * Target and type have to agree; a mismatch surfaces as a ClassCastException on the first
     * click.
     */
    public MultiActionClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Forwards the click to the listener set on the button
                final BFButton button = (BFButton) this.target;
                Intrinsics.checkNotNullParameter(button, "this$0");
                // The field is read at click time, so a listener assigned after this one was
                // attached is still used.
                View.OnClickListener onClickListener = button.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            }
            default: {
                // Locks the input, shows progress and sends the message with its attachments
                TicketDetailsActivity activity = (TicketDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                app.helpers.CommonHelpersKt.hideKeyboard(activity);
                activity.getMessageInput().clearFocus();
                ((ProgressBar) activity.getProgressBar()).setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while the progress bar shows.
                activity.getSendButton().setVisibility(View.INVISIBLE);
                activity.getMessageInput().setEnabled(false);
                activity.disableAttachIcon();
                TicketDetailsViewModel model = activity.getViewModel();
                // The text is read after the input is disabled; String.valueOf turns a null
                // Editable into the text "null".
                String message = String.valueOf(activity.getMessageInput().getText());
                String id = activity.getViewModel().ticketId;
                ArrayList<String> attachmentTokens = activity.getViewModel().selectedFileNames;
                model.getClass();
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(attachmentTokens, "attachmentTokens");
                app.di.CoroutineScopes.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model),
                        new SendMessageAction(model, message, attachmentTokens, id), model.getProviderContext().getContext());
                return;
            }
        }
    }
}
