package app.callbacks;

import app.features3.ConfigGateFlag;
import app.profile.binding.ProfileBinding;

import com.priratra.ontap.common.views.extendedFloatingActionButton.CustomExtendedFloatingActionButton;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Reacts to app bar offset changes by extending, showing or shrinking the extended FAB. It does nothing while the
 * BOTTOM_NAVIGATION_BAR flag is enabled.
 */
public final class ProfileAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProfileFragment fragment;

    public ProfileAppBarOffsetListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ProfileFragment profileFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        if (profileFragment.getViewModel().featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            return;
        }
        // Offset 0 means the app bar is fully expanded: the FAB extends when shown, else it is
        // shown.
        if (i == 0) {
            ProfileBinding profileBinding = profileFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding);
            CustomExtendedFloatingActionButton customExtendedFloatingActionButton = profileBinding.extendedFab;
            if (customExtendedFloatingActionButton.isShown()) {
                customExtendedFloatingActionButton.extend();
                return;
            } else {
                customExtendedFloatingActionButton.show();
                return;
            }
        }
        // Any non-zero offset, meaning the bar is partly or fully collapsed, shrinks the FAB, but
        // only while it is extended.
        ProfileBinding currentBinding = profileFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentBinding);
        if (currentBinding.extendedFab.isExtended()) {
            ProfileBinding fabBinding = profileFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fabBinding);
            ExtendedFloatingActionButton extendedFloatingActionButton = fabBinding.extendedFab;
            extendedFloatingActionButton.shrink();
        }
    }
}
