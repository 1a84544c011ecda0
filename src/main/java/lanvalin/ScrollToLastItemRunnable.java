/*
 * Finds the item view at position x.e() minus one in the fragment's list k and passes the centre
 * of its on-screen rectangle to y.v, as fractions of the display width and height.
 */
package lanvalin;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import accessibility.DisplayUtils;

public final class ScrollToLastItemRunnable implements Runnable {

    public final com.instabug.bug.view.reporting.x_2 fragment;

    public ScrollToLastItemRunnable(com.instabug.bug.view.reporting.x_2 instabugReportingFragment) {
        this.fragment = instabugReportingFragment;
    }

    @Override
    public void run() {
        // Does nothing when the list, its layout manager, the item view or the activity is
        // missing.
        if (fragment.k != null && fragment.k.getLayoutManager() != null) {

            View itemView = fragment.k.getLayoutManager().q(fragment.x.e() - 1);
            if (itemView != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Rect rect = new Rect();
                    itemView.getGlobalVisibleRect(rect);

                    DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(activity);
                    // The centre is computed in float so fractions survive: a rect from left 100
                    // to right 300 on a 1080-pixel-wide display gives 200 / 1080, about 0.185, and
                    // top 400 to bottom 600 on a 2400-pixel-high display gives 500 / 2400, about
                    // 0.208.
                    fragment.y.v(
                            ((float) (rect.right + rect.left) / 2) / displayMetrics.widthPixels,
                            ((float) (rect.top + rect.bottom) / 2) / displayMetrics.heightPixels);
                }
            }
        }
    }
}
