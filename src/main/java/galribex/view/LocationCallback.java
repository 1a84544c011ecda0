/*
 * Publishes the outcome of a location Task to the view model's location LiveData, then runs an
 * optional follow-up callback. A failed task publishes null, which replaces any earlier location.
 */
package galribex.view;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCallback implements OnCompleteListener<Location> {
    public final GalriBexViewModel viewModel;
    public final Function0 onLocationUpdated;

    public LocationCallback(GalriBexViewModel galriBexViewModel, Function0 onLocationUpdated) {
        this.viewModel = galriBexViewModel;
        this.onLocationUpdated = onLocationUpdated;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Location> result) {
        GalriBexViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(result, "location");
        // The cast throws ClassCastException if getResult() yields a non-Location value.
        Location location = result.isSuccessful() ? (Location) result.getResult() : null;
        // LiveData.setValue notifies active observers synchronously, so they see the new value,
        // null on failure, before onLocationUpdated is invoked.
        viewModel.getLocationLiveData().setValue(location);
        Function0 onLocationUpdated = this.onLocationUpdated;
        if (onLocationUpdated != null) {
            onLocationUpdated.invoke();
        }
    }
}
