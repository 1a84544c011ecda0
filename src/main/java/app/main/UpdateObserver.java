/*
 * Routes each LiveData change to one of five screen-specific handlers, picked by the integer given
 * at construction, with the stored target cast to that screen's type and the new value cast to
 * what that screen observes. Ids 0 to 3 map to the main activity, home navigation, profile, and
 * task screens. Any other id falls through to the map screen. Each handler reads fields that the
 * screen must have assigned before the value arrives; a missing one raises an
 * uninitialized-property exception instead of being skipped.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.auth2.AuthManagerApi;

import app.kpi3.CategoryAdapter;
import app.kpi3.PillarUpdateAction;

import source.CheckInSource;

import com.priratra.ontap.MainActivity;
import com.priratra.ontap.home.BottomNavBarHomeActivity;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.tasks.list.TaskFragment;
import com.priratra.ontap.visit.map.MapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import databinding.BottomNavBinding;

import app.navtabs.BottomNavTab;

import app.tasks.list.TaskCardAdapter;
import app.tasks.list.TaskViewModel;

import app.visit2.VisitExtensionsKt;
import app.visit2.VisitModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateObserver implements Observer<Object> {
    // Selects which screen's observer body runs.
    public final int id;
    /**
     * The screen instance the handler acts on; its runtime type must match the one the id selects,
     * or the cast in onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * No check ties the id to the target's type; a mismatch only surfaces when the first value is
     * delivered.
     */
    public UpdateObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        // Only the map branch sets this; it becomes true only when a context exists and fine
        // location is granted.
        boolean hasFineLocation = false;
        switch (id) {
            // A true value starts the login flow through the activity's result launcher; false or
            // any non-true value does nothing.
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean openLogin = (Boolean) value;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(openLogin, "openLogin");
                if (openLogin.booleanValue()) {
                    ActivityResultLauncher<Intent> authManagerLauncher = mainActivity.authManagerLauncher;
                    if (authManagerLauncher != null) {
                        authManagerLauncher.launch(mainActivity.getEventTracker().loginIntent(mainActivity));
                        return;
                    } else {
                        // This helper always throws, so the following throw is never reached; the
                        // same pattern repeats in every branch.
                        Intrinsics.throwUninitializedPropertyAccessException("authManagerLauncher");
                        throw null;
                    }
                } else {
                    return;
                }
            // A null tab is ignored, so clearing the value leaves the current bottom-bar selection
            // as it is.
            case 1:
                BottomNavBarHomeActivity homeActivity = (BottomNavBarHomeActivity) this.target;
                BottomNavTab navItem = (BottomNavTab) value;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Setting the selected id on the bottom navigation makes the bar match the tab
                // held in the LiveData.
                if (navItem != null) {
                    BottomNavBinding bottomNavBinding = homeActivity.binding;
                    if (bottomNavBinding != null) {
                        bottomNavBinding.bottomNavigation.setSelectedItemId(navItem.getItemId());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            // Unlike the home branch, a null list is not skipped here; the not-null check throws
            // before the adapter is updated.
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                List pillars = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                CategoryAdapter categoryAdapter = profileFragment.categoryAdapter;
                if (categoryAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pillars, "pillars");
                    // The adapter receives an action object built from itself and the list, and
                    // applies it through submitPillarUpdate.
                    categoryAdapter.submitPillarUpdate(new PillarUpdateAction(categoryAdapter, pillars));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
            // The visit is first copied into the view model's own LiveData, so observers of that
            // LiveData see it even when no check-in happened.
            case 3:
                TaskFragment taskFragment = (TaskFragment) this.target;
                VisitModel visitModel = (VisitModel) value;
                Intrinsics.checkNotNullParameter(taskFragment, "this$0");
                TaskViewModel taskViewModel = taskFragment.viewModel;
                if (taskViewModel != null) {
                    Intrinsics.checkNotNullExpressionValue(visitModel, "visitModel");
                    taskViewModel.getVisitLiveData().setValue(visitModel);
                    // Without a check-in the handler stops here, and neither adapter is expanded.
                    if (VisitExtensionsKt.didCheckIn(visitModel)) {
                        // Reopening is possible only with both the reopen flag and a justification
                        // time; for example, a reopenable visit with no justification time leaves
                        // the loading state untouched unless it is already reopened.
                        boolean canReopen = visitModel.getCanBeReopened() && visitModel.getJustificationDateTime() != null;
                        if (visitModel.isReopened() || canReopen) {
                            taskFragment.resetLoadingState();
                        }
                        // The daily adapter is expanded and redrawn before the coverage adapter is
                        // looked up, so the coverage field is only read when the daily one is set.
                        TaskCardAdapter taskCardAdapter = taskFragment.taskDailyAdapter;
                        if (taskCardAdapter != null) {
                            taskCardAdapter.setExpanded(true);
                            taskCardAdapter.notifyDataSetChanged();
                            TaskCardAdapter taskCardAdapter2 = taskFragment.taskCoverageAdapter;
                            if (taskCardAdapter2 != null) {
                                taskCardAdapter2.setExpanded(true);
                                taskCardAdapter2.notifyDataSetChanged();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("taskCoverageAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("taskDailyAdapter");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Any id outside 0 to 3 lands here, so the map handler is the fallback for every other
            // id.
            default:
                MapFragment mapFragment = (MapFragment) this.target;
                Location location = (Location) value;
                CheckInSource checkInSource = MapFragment.DEFAULT_CHECK_IN_SOURCE;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Context context = mapFragment.getContext();
                // A result of 0 is PackageManager.PERMISSION_GRANTED; a detached fragment has no
                // context and counts as not permitted.
                if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    hasFineLocation = true;
                }
                // Centers the camera once, on the first location that is not the placeholder one.
                if (hasFineLocation && !mapFragment.centered && !Intrinsics.areEqual(location.getProvider(), "noGPSLocationInitializer")) {
                    GoogleMap googleMap = mapFragment.googleMap;
                    if (googleMap != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    }
                    // The flag is set even when googleMap is still null, so a location that
                    // arrives before the map is ready uses up the single centering.
                    mapFragment.centered = true;
                    return;
                }
                return;
        }
    }
}
