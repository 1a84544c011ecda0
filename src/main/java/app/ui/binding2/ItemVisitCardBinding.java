/*
 * Wraps a ConstraintLayout root for getRoot; the constructor also takes an ItemVisitCard but keeps
 * no reference to it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.ontap.visit.common.view.ItemVisitCard;

import androidx.viewbinding.ViewBinding;

public final class ItemVisitCardBinding implements ViewBinding {

  public final ConstraintLayout root;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public ItemVisitCardBinding(ConstraintLayout constraintLayout, ItemVisitCard itemVisitCard) {
    this.root = constraintLayout;
  }

}
