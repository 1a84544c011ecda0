/*
 * Binds a ConstraintLayout row holding one TextView label. getLabelView and getRootLayout return
 * the same objects as textItemLabel and rootView, and getRoot returns the root as a plain View.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textItemLabel;

  public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textItemLabel) {
    this.rootView = rootView;
    this.textItemLabel = textItemLabel;
  }

  // The ticket status filter's names for its views (TicketStatusFilterAdapter).
  public TextView getLabelView() { return textItemLabel; }
  public ConstraintLayout getRootLayout() { return rootView; }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
