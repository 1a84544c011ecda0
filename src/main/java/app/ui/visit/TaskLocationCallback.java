/*
 * Receives the result of a location request for the justification screen. A non-null location is
 * stored as the view model's current location, and then the callback runs. A null result instead
 * shows a waiting-for-GPS snackbar on the fragment's root view and, when the hosting activity is
 * available, sets its first-page flag.
 */
package app.ui.visit;

import android.location.Location;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.visit.justification.SelneDorFragment;
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.viewbinding.ViewBinding;

public final class TaskLocationCallback implements OnSuccessListener<Location> {

    public final SelneDorFragment fragment;
    public final Function0 callback;

    public TaskLocationCallback(final SelneDorFragment fragment, final Function0 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Location taskLocation) {
        final SelneDorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
        final Function0 function0 = this.callback;
        Intrinsics.checkNotNullParameter((Object)function0, "$callback");
        final Location location = taskLocation;
        Unit instance;
        // The Unit value only records whether the success path ran; null means no location was
        // delivered.
        if (location == null) {
            instance = null;
        }
        else {
            // The location is stored before the callback is invoked, so the callback can already
            // read it from the view model.
            fragment.getJustificationViewModel().getCurrentLocation().setValue(taskLocation);
            function0.invoke();
            instance = Unit.INSTANCE;
        }
        if (instance == null) {
            ViewBinding binding;
            // The default binding is preferred and the last one is the fallback; if both are null,
            // the check below throws before any snackbar is shown.
            if ((binding = fragment.getBindingDefault()) == null) {
                binding = fragment.getBindingLast();
            }
            View root = null;
            if (binding != null) {
                root = binding.getRoot();
            }
            Intrinsics.checkNotNull((Object)root);
            fragment.showWaitingGpsSnackbar(root, false);
            final SelneDorActivity selneDorActivity = fragment.getSelneDorActivity();
            // When the activity is null, only the snackbar is shown.
            if (selneDorActivity != null) {
                selneDorActivity.setFirstPage(true);
            }
        }
    }
}
