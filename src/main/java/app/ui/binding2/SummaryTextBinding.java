/*
 * Binds the end-of-route summary layout: a ConstraintLayout root with title, subtitle and value
 * text views. inflate looks up the three views by id and throws if any is absent, so a binding
 * built by inflate holds three non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class SummaryTextBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  public SummaryTextBinding(
      ConstraintLayout constraintLayout,
      TextView titleView,
      TextView subtitleView,
      TextView valueView) {
    this.root = constraintLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final TextView valueView;

  /** Inflates layout/fragment_end_route_default_content, the end-of-route visit summary. */
  public static SummaryTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true; parent must
    // then be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_end_route_default_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Order matters: ids[0], ids[1] and ids[2] become title, subtitle and value in the constructor
    // call below.
    int[] ids = {R.id.end_route_default_title, R.id.end_route_default_subtitle, R.id.end_route_default_value};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop stops at the first missing id, so the exception names only that view.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new SummaryTextBinding((ConstraintLayout) root, views[0], views[1], views[2]);
  }
}
