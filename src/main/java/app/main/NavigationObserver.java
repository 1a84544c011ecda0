/*
 * Dispatches LiveData changes to one of four screens, chosen by the action given at construction,
 * which fixes the type of target and of each value. Action 0 opens HomeActivity from MainActivity,
 * and action 1 shows a snackbar on BottomNavBarHomeActivity. Action 2 sets the avatar on
 * ProfileFragment, and any other action shows a visit on MapFragment. Casts happen on each change,
 * so a mismatched pairing fails with ClassCastException when a value arrives.
 */
package app.main;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.callbacks.CaptureProfileImageAction;
import app.visit3.Visit;
import bdr2.BdrProfileModel;
import databinding.BottomNavBinding;
import source.CheckInSource;
import app.fragment.nav.VisitHelpers;
import app.profile.binding.ProfileBinding;
import app.snackbar.SnackbarMessage;

import com.priratra.ontap.MainActivity;
import com.priratra.ontap.home.BottomNavBarHomeActivity;
import com.priratra.ontap.home.HomeActivity;
import com.priratra.ontap.profile.views.avatar.ProfileAvatar;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.visit.map.MapFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationObserver implements Observer {
    public final int action;
    public final Object target;

    public NavigationObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean openHome = (Boolean) obj;
                // Only true navigates; a null value throws NullPointerException when unboxed.
                if (openHome) {
                    Intent intent = new Intent(mainActivity, HomeActivity.class);
                    intent.addFlags(335544320);
                    mainActivity.startActivity(intent);
                    // MainActivity finishes right after starting HomeActivity, and the fixed
                    // intent flags are added before the start.
                    mainActivity.finish();
                }
                return;
            }
            case 1: {
                BottomNavBarHomeActivity activity = (BottomNavBarHomeActivity) this.target;
                SnackbarMessage model = (SnackbarMessage) obj;
                if (model != null) {
                    // A null message model is skipped; getMessage is a string resource id resolved
                    // here.
                    String string = activity.getString(model.getMessage());
                    BottomNavBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding.rootView;
                    BaseTransientBottomBar bar = VisitHelpers.makeDefaultShortSnackbar(root, string, app.snackbar.OnTapSnackbar.Duration.SINGLE_LINE);
                    // The helper may return null, in which case nothing is shown.
                    if (bar != null) {
                        bar.show();
                    }
                }
                return;
            }
            case 2: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                Boolean value = (Boolean) obj;
                // Only readOnly equal to FALSE takes the editable branch; TRUE and null both fall
                // to the read-only branch.
                if (Intrinsics.areEqual(fragment.readOnly, Boolean.FALSE)) {
                    ProfileBinding bindingProfile = fragment.bindingProfile;
                    ProfileAvatar avatar = bindingProfile.avatar;
                    // Each emission sets a new click listener, replacing any previous one on the
                    // avatar.
                    avatar.setOnClickListener(new CaptureProfileImageAction(fragment)::invoke);
                    BdrProfileModel bdrInfo = fragment.bdrInfo;
                    if (bdrInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                        throw null;
                    }
                    ProfileBinding bindingProfile2 = fragment.bindingProfile;
                    File file = fragment.getViewModel().photoFile;
                    // The second argument is true here and false in the read-only branch. Both
                    // branches use the view model's photoFile and need bdrInfo to be set first.
                    bindingProfile2.avatar.setAvatar(file, true, bdrInfo);
                } else {
                    BdrProfileModel bdrInfo = fragment.bdrInfo;
                    if (bdrInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                        throw null;
                    }
                    ProfileBinding bindingProfile = fragment.bindingProfile;
                    File file = fragment.getViewModel().photoFile;
                    bindingProfile.avatar.setAvatar(file, false, bdrInfo);
                }
                return;
            }
            default: {
                MapFragment fragment = (MapFragment) this.target;
                Visit visit = (Visit) obj;
                CheckInSource source = MapFragment.DEFAULT_SOURCE;
                // A null visit is ignored, leaving the map as it is.
                if (visit != null) {
                    fragment.showVisit(visit);
                }
                return;
            }
        }
    }
}
