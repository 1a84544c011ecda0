/*
 * Pads the feed fragment's root view by the keyboard insets, so its content stays above the
 * keyboard. The insets are passed on unchanged.
 */
package app.fragmentcallbacks;

import android.graphics.Insets;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowInsets;

import app.ui.binding.GalriBexFeedBinding;

import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment;

public final class GalriBexInsetsListener implements View.OnApplyWindowInsetsListener {
    public final GalriBexFeedFragment fragment;

    public GalriBexInsetsListener(GalriBexFeedFragment galriBexFeedFragment) {
        this.fragment = galriBexFeedFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Parcelable.Creator<GalriBexFeedFragment> creator = GalriBexFeedFragment.CREATOR;
        GalriBexFeedFragment galriBexFeedFragment = this.fragment;
        // Keyboard insets are only applied as padding from API 30 on.
        if (Build.VERSION.SDK_INT >= 30) {
            // With the keyboard closed these insets are zero, so the padding goes back to 0. The
            // call replaces any padding the root had on all four sides.
            Insets insets = windowInsets.getInsets(WindowInsets.Type.ime());
            GalriBexFeedBinding galriBexFeedBinding = galriBexFeedFragment.binding;
            View rootView = galriBexFeedBinding != null ? galriBexFeedBinding.getRoot() : null;
            if (rootView != null) {
                rootView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
        }
        // Returned as received, not consumed, so child views still receive the same insets.
        return windowInsets;
    }
}
