/*
 * Holds a CoordinatorLayout root with confirm, cancel and next buttons, a guideline, an icon back
 * button, an extended floating action button and a nested bottom sheet binding. The constructor
 * only stores the references, and getRoot returns the coordinator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.priratra.ontap.common.views.extendedFloatingActionButton.CustomExtendedFloatingActionButton;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {

  public final CoordinatorLayout root;

  public final Button confirmButton;

  public final Guideline guideline;

  public final BFIconButton backButton;

  public final CustomExtendedFloatingActionButton profileExtendedFab;

  public final Button cancelButton;

  public final Button nextButton;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final BottomSheetBinding bottomBinding;

  /**
   * The BFIconButton becomes backButton and the CustomExtendedFloatingActionButton becomes
   * profileExtendedFab; the three Button arguments share one type, so swapping them would still
   * compile but wire confirm, cancel and next to the wrong views.
   */
  public FooterBinding(
      CoordinatorLayout coordinatorLayout,
      Button confirmButton,
      Guideline guideline,
      BFIconButton bfIconButton,
      CustomExtendedFloatingActionButton customExtendedFloatingActionButton,
      Button cancelButton,
      Button nextButton,
      BottomSheetBinding bottomSheetBinding) {
    this.root = coordinatorLayout;
    this.confirmButton = confirmButton;
    this.guideline = guideline;
    this.backButton = bfIconButton;
    this.profileExtendedFab = customExtendedFloatingActionButton;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.bottomBinding = bottomSheetBinding;
  }
}
