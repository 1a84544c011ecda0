/*
 * Binds a screen whose ConstraintLayout root holds a ViewPager2. Both views are set once in the
 * constructor, and getRoot returns the layout.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
public final ConstraintLayout rootView; public final ViewPager2 viewPager;

public PagerBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
}

@Override
public View getRoot() {
    return rootView;
}
}
