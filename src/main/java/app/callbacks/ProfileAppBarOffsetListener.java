package app.callbacks;

import app.features3.ConfigGateFlag;
import app.profile.databinding.ProfileBinding;
import app.ui.animation.DefaultAnimationListener;

import com.priratra.ontap.common.views.extendedFloatingActionButton.CustomExtendedFloatingActionButton;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Reacts to app bar offset changes by calling f on the extended FAB. It does nothing while the
 * BOTTOM_NAVIGATION_BAR flag is enabled.
 */
public final class ProfileAppBarOffsetListener implements AppBarLayout.f_2 {
    public final ProfileFragment fragment;

    public ProfileAppBarOffsetListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void a(int i) {
        int flag = ProfileFragment.DEFAULT_FLAG;
        ProfileFragment profileFragment = this.fragment;
        li0.h_2.g(profileFragment, "this$0");
        if (profileFragment.getViewModel().featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            return;
        }
        // Offset 0 means the app bar is fully expanded. Which f call runs depends on whether the
        // FAB is currently shown.
        if (i == 0) {
            ProfileBinding profileBinding = profileFragment.binding;
            li0.h_2.d(profileBinding);
            CustomExtendedFloatingActionButton customExtendedFloatingActionButton = profileBinding.extendedFab;
            if (customExtendedFloatingActionButton.isShown()) {
                customExtendedFloatingActionButton.f(customExtendedFloatingActionButton.R, null);
                return;
            } else {
                customExtendedFloatingActionButton.f(customExtendedFloatingActionButton.S, DefaultAnimationListener.INSTANCE);
                return;
            }
        }
        // Any non-zero offset, meaning the bar is partly or fully collapsed, calls f with Q, but
        // only while extendedFab.b0 is true.
        ProfileBinding currentBinding = profileFragment.binding;
        li0.h_2.d(currentBinding);
        if (currentBinding.extendedFab.b0) {
            ProfileBinding fabBinding = profileFragment.binding;
            li0.h_2.d(fabBinding);
            ExtendedFloatingActionButton extendedFloatingActionButton = fabBinding.extendedFab;
            extendedFloatingActionButton.f(extendedFloatingActionButton.Q, null);
        }
    }
}
