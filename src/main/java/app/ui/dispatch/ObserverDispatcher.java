/*
 * Reacts to lifecycle Observer changes: kind 0 advances a content-card pager by one page, and any
 * other kind switches a fragment's screen to its checkout state when the emitted Boolean is true.
 */
package app.ui.dispatch;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.contentcard.ContentCardActivity;
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;

import views.ViewUtils;

/**
 * One Observer for two screens. Kind 0 expects a ContentCardActivity target; any other kind
 * expects a GalriBexFragment. A mismatched target fails the cast.
 */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int kind;
    public ObserverDispatcher(int kind,Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case  0: {
                // The emitted value is ignored; the page comes from the view model's page event
                // instead.
                final var activity = (ContentCardActivity) target;
                // Move the pager to the page after the current one
                Integer currentPage = (Integer) activity.getViewModel().getPageEvent().getValue();
                // With no current page nothing moves; for example page 2 moves the pager to page 3
                // with a smooth scroll.
                if (currentPage != null) {
                    int nextPage = currentPage.intValue() + 1;
                    activity.binding.viewPager.setCurrentItem(nextPage, true);
                }
                break;
            }
            default: {
                final var fragment = (GalriBexFragment) target;
                final var canCheckOut = (Boolean) o;
                // A null emission fails on unboxing; false leaves every view as it is.
                if (canCheckOut) {
                    // True hides the check-in layout and shows the checkout button before the
                    // yellow visuals are applied.
                    FrameLayout checkinLayout = fragment.getBinding().checkinButtonFragmentLayout;
                    ViewUtils.hide(checkinLayout);
                    BFFooterButton checkoutButton = fragment.getBinding().buttonAccountDetailsActionCheckout;
                    ViewUtils.show(checkoutButton);
                    // requireContext throws if the fragment is not attached, so the observer must
                    // only fire while it is.
                    Drawable hiveDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_hive_yellow);
                    fragment.getBinding().bgHiveVector.setBackground(hiveDrawable);
                    Drawable gradientDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.background_gradient_yellow);
                    // The app bar gets the yellow gradient and the back button the yellow close
                    // icon.
                    fragment.getBinding().appBar.setBackground(gradientDrawable);
                    Drawable closeDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(),
                            R.drawable.ic_hexagon_close_yellow);
                    fragment.getBinding().imageButtonBack.setImageDrawable(closeDrawable);
                }
                break;
            }
        }
    }
}
