package galribex.view;

import android.location.Location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a location result by storing it in the view model and then running an optional
 * follow-up.
 */
public final class LocationCallback implements ly.d_2 {
    public final GalriBexViewModel viewModel;
    public final Function0 onLocationUpdated;

    public LocationCallback(GalriBexViewModel galriBexViewModel, LocationRefreshAction onLocationUpdated) {
        this.viewModel = galriBexViewModel;
        this.onLocationUpdated = onLocationUpdated;
    }

    @Override // ly.d_2
    public final void c(ly.i_2 result) {
        GalriBexViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(result, "location");
        // The cast throws ClassCastException if j() yields a non-Location value.
        Location location = (Location) result.j();
        viewModel.locationLiveData.m(location);
        Function0 onLocationUpdated = this.onLocationUpdated;
        // The follow-up runs only after the live data call, so it sees the new location. A null
        // follow-up is skipped.
        if (onLocationUpdated != null) {
            onLocationUpdated.invoke();
        }
    }
}
