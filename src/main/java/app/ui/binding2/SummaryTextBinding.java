package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the title, subtitle and value text views; the constructor takes them in that order after
 * the root layout.
 */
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
}
