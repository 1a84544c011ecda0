/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a CustomActionBarHeader,
 * so callers reach the header through a field instead of findViewById. getRoot returns the
 * ConstraintLayout.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

public final class ActionBarHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBarHeader actionBarHeader;

  public ActionBarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarHeader actionBarHeader) {
    this.rootView = rootView;
    this.actionBarHeader = actionBarHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
