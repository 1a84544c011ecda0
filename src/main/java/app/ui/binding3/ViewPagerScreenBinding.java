/*
 * Binding for a screen made of a ConstraintLayout root holding a toolbar and a ViewPager2. Callers
 * build it from all three views and get the root back from getRoot().
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final BeesForceToolBar toolBar;
    public final ViewPager2 pager;

    public ViewPagerScreenBinding(
        ConstraintLayout rootLayout,
        BeesForceToolBar toolBar,
        ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
