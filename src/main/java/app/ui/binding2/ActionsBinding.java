/*
 * Holds the views of a screen with a CoordinatorLayout root: two icon buttons, an image, a frame
 * container, and nested bindings for a dual layout and a visit card. The constructor only stores
 * each reference, and getRoot returns the coordinator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.priratra.ontap.uitoolkit.button.BFIconButton;

import androidx.viewbinding.ViewBinding;

public final class ActionsBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final BFIconButton primaryButton;

  public final BFIconButton secondaryButton;

  public final DualLayoutBinding content;

  public final ImageView imageView;

  public final FrameLayout container;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final ItemVisitCardBinding cardBinding;

  /**
   * Arguments map by position to root, primaryButton, secondaryButton, content, imageView,
   * container and cardBinding.
   */
  public ActionsBinding(
      CoordinatorLayout coordinatorLayout,
      BFIconButton primaryButton,
      BFIconButton secondaryButton,
      DualLayoutBinding dualLayoutBinding,
      ImageView imageView,
      FrameLayout frameLayout,
      ItemVisitCardBinding itemVisitCardBinding) {
    this.root = coordinatorLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.content = dualLayoutBinding;
    this.imageView = imageView;
    this.container = frameLayout;
    this.cardBinding = itemVisitCardBinding;
  }
}
