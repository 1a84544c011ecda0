/*
 * Reacts to app bar scrolling in two ways. It adds the magnitude of each offset to the fragment's
 * stored content height, and it switches the entry button between the default and extended
 * floating styles. The style depends only on the current offset, not on the stored height.
 */
package galribex.view;

import android.os.Parcelable;

import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.GalriBexBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final GalriBexFragment fragment;

    public OffsetChangedListener(GalriBexFragment galriBexFragment) {
        this.fragment = galriBexFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        Parcelable.Creator<GalriBexFragment> creator = GalriBexFragment.CREATOR;
        GalriBexFragment galriBexFragment = this.fragment;
        Intrinsics.checkNotNullParameter(galriBexFragment, "this$0");
        int contentHeight = galriBexFragment.getContentHeight();
        // Each callback adds |offset| to the current value, so the height grows with every call:
        // starting from 500, offsets -40 and then -60 give 540 and then 600.
        galriBexFragment.setContentHeight(Math.abs(offset) + contentHeight);
        // switch the button style once the app bar has scrolled past the threshold
        if (offset < -100) {
            GalriBexBinding binding = galriBexFragment.getBinding();
            Intrinsics.checkNotNull(binding);
            binding.galvaNixPocEntryButton.setType(BFFloatingActionButton.ButtonType.DEFAULT);
        } else {
            GalriBexBinding binding = galriBexFragment.getBinding();
            Intrinsics.checkNotNull(binding);
            binding.galvaNixPocEntryButton.setType(BFFloatingActionButton.ButtonType.EXTENDED);
        }
    }
}
