/*
 * Binds the justification screen: a ConstraintLayout root holding a toolbar and a ViewPager2.
 * inflate finds both views by id and throws when either is missing, naming the absent view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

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

  /** Inflates layout/vp_activity_justification, a toolbar over a pager of justification steps. */
  public static ToolbarViewPagerBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the root, for example as the activity
    // content.
    View rootView = inflater.inflate(R.layout.vp_activity_justification, null, false);
    BeesForceToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.justificationToolBar);
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vpPager);
    if (toolbar == null || viewPager == null) {
      // When both views are missing, the toolbar id is the one reported.
      int id = toolbar == null ? R.id.justificationToolBar : R.id.vpPager;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ToolbarViewPagerBinding((ConstraintLayout) rootView, toolbar, viewPager);
  }
}
