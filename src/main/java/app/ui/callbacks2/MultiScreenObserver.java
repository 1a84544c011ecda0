/*
 * Dispatches a LiveData emission to one of four screens chosen by kind, casting the owner and the
 * value in each branch. Kind 0 builds an error snackbar from an ErrorType and Boolean pair, stores
 * it on the payment fragment and shows it. Kind 1 takes the content of an event holding a sync
 * result, resets the sync button, then shows a success or failure dialog. Kind 2 creates and
 * shows, or cancels, the resize dialog from a Boolean. Any other kind shows or removes the chat
 * button.
 */
package app.ui.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPaymentMethodFragment;
import com.priratra.ontap.galribex.midalin.view.MidaLinFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import ui.bindings2.ActivityContactUsBinding;
import dialogs.SyncDialogsKt;
import errors.ErrorType;
import errorsnackbar.ErrorSnackbarFactory;
import event.Event;
import app.midalin.listeners.CancelSyncAction;
import app.midalin.listeners.GotItButtonAction;
import app.midalin.listeners.RetrySyncAction;
import app.ui.binding.KpiScreenBinding;
import app.snackbar2.BfSnackbar;
import app.state5.LoadState;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind picks the owner: 0 expects GalvaNixPaymentMethodFragment, 1
 * MidaLinFragment, 2 MultiplePhotosTaskActivity, any other kind ContactUsActivity. Each kind
 * expects its own value type.
 */
public final class MultiScreenObserver implements Observer {
    /** Selects which owner type and handler this observer serves. */
    public final int kind;
    /**
     * Typed Object because the kinds use unrelated owner classes, both fragments and activities,
     * and each branch casts it.
     */
    public final Object owner;

    /**
     * Unlike FragmentStateObserver, kind comes first here.
     */
    public MultiScreenObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        // Every kind other than 0, 1 and 2 treats owner as a ContactUsActivity.
        switch (kind) {
            case 0:
                GalvaNixPaymentMethodFragment galvaNixPaymentMethodFragment = (GalvaNixPaymentMethodFragment) owner;
                // The first component must be an ErrorType and the second a Boolean, or the casts
                // inside the create call throw ClassCastException.
                kotlin.Pair pair = (kotlin.Pair) value;
                Intrinsics.checkNotNullParameter(galvaNixPaymentMethodFragment, "this$0");
                Context requireContext = galvaNixPaymentMethodFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                View requireView = galvaNixPaymentMethodFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                // The action object wraps the fragment so that the snackbar's action can call back
                // into it.
                BfSnackbar bfSnackbar = ErrorSnackbarFactory.create(requireContext, requireView, (ErrorType) pair.getFirst(), (Boolean) pair.getSecond(), new PaymentMethodAction(galvaNixPaymentMethodFragment));
                // The reference is stored even when create returns null, replacing any earlier
                // snackbar reference.
                galvaNixPaymentMethodFragment.snackbar = bfSnackbar;
                if (bfSnackbar != null) {
                    bfSnackbar.show();
                    return;
                }
                return;
            case 1:
                MidaLinFragment midaLinFragment = (MidaLinFragment) owner;
                Event event = (Event) value;
                Intrinsics.checkNotNullParameter(midaLinFragment, "this$0");
                // A null content means there is nothing to handle, and the branch then makes no
                // change.
                Object result = event.getContentIfNotHandled();
                if (result != null) {
                    KpiScreenBinding kpiScreenBinding = midaLinFragment.binding;
                    Intrinsics.checkNotNull(kpiScreenBinding);
                    // The sync button returns to its default state on both success and failure.
                    kpiScreenBinding.includedHeader.syncButton.setState(LoadState.DEFAULT);
                    // isFailedResult picks the branch, and any result it does not flag takes the
                    // success path.
                    if (!ResultChecksKt.isFailedResult(result)) {
                        // A successful sync resets the timestamp to 0 before the success event is
                        // reported to the repository.
                        midaLinFragment.timestamp = 0L;
                        midaLinFragment.getKpiRepository().triggerDalnoZoSuccessful("MidaLinFragment");
                        KpiScreenBinding kpiScreenBinding2 = midaLinFragment.binding;
                        Intrinsics.checkNotNull(kpiScreenBinding2);
                        ConstraintLayout constraintLayout = kpiScreenBinding2.includedHeader.constraintDalnoZo;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.incDalnoZo.constraintDalnoZo");
                        // The header constraint layout is hidden only on success. The failure path
                        // leaves it as it is.
                        ViewUtils.hide(constraintLayout);
                        Context requireContext2 = midaLinFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        SyncDialogsKt.showSyncSuccessDialog(requireContext2, new GotItButtonAction(midaLinFragment));
                        return;
                    }
                    // On failure the dialog offers retry and cancel actions, each bound to the
                    // fragment.
                    midaLinFragment.getKpiRepository().triggerDalnoZoFailed("MidaLinFragment");
                    Context requireContext3 = midaLinFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    SyncDialogsKt.showSyncFailedDialog(requireContext3, new RetrySyncAction(midaLinFragment), new CancelSyncAction(midaLinFragment));
                    return;
                }
                return;
            case 2:
                MultiplePhotosTaskActivity multiplePhotosTaskActivity = (MultiplePhotosTaskActivity) owner;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(multiplePhotosTaskActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true always builds a fresh dialog from the builder and stores it before showing
                // it, replacing the stored reference.
                if (bool.booleanValue()) {
                    multiplePhotosTaskActivity.setResizeDialog(((androidx.appcompat.app.AlertDialog.Builder) multiplePhotosTaskActivity.getResizeDialogBuilder()).create());
                    Dialog dialog = multiplePhotosTaskActivity.getResizeDialog();
                    dialog.show();
                    return;
                }
                // false cancels the dialog stored last. The null check covers the case where no
                // dialog was ever created.
                Dialog dialog2 = multiplePhotosTaskActivity.getResizeDialog();
                if (dialog2 != null) {
                    dialog2.cancel();
                    return;
                }
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) owner;
                Boolean showChat = (Boolean) value;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                ActivityContactUsBinding contactUsBinding = contactUsActivity.binding;
                // binding is late-initialized, so reading it before assignment throws the
                // uninitialized-property exception.
                if (contactUsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = contactUsBinding.containerChatButton;
                Intrinsics.checkNotNullExpressionValue(view, "binding.containerChatButton");
                Intrinsics.checkNotNullExpressionValue(showChat, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the button from the
                // layout instead of only hiding it.
                view.setVisibility(showChat.booleanValue() ? 0 : 8);
                return;
        }
    }
}
