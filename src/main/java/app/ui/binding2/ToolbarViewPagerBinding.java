package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar and pager of one layout; getRoot returns the ConstraintLayout that contains
 * them, and all fields are set once.
 */
public final class ToolbarViewPagerBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ViewPager2 viewPager;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final BeesForceToolBar toolbar;

  public ToolbarViewPagerBinding(
      ConstraintLayout constraintLayout, BeesForceToolBar beesForceToolBar, ViewPager2 viewPager2) {
    this.root = constraintLayout;
    this.toolbar = beesForceToolBar;
    this.viewPager = viewPager2;
  }
}
