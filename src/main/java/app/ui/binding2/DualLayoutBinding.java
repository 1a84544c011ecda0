/*
 * Pairs the ConstraintLayout that getRoot returns with an inner ConstraintLayout exposed as
 * contentLayout; the constructor only stores both references.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {

  public final ConstraintLayout contentLayout;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final ConstraintLayout root;

  public DualLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
  }
}
