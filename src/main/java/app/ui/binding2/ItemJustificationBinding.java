package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds item_end_route_justification: the row, its label, sub label and arrow image; the
 * constructor takes them in the order JustificationAdapter looks them up.
 */
public final class ItemJustificationBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView imageView;

  public final ConstraintLayout relativeLayoutItemRow;

  public final TextView textViewItemLabel;

  public final TextView textViewSubItemLabel;

  public ItemJustificationBinding(
      ConstraintLayout root,
      ImageView imageView,
      ConstraintLayout relativeLayoutItemRow,
      TextView textViewItemLabel,
      TextView textViewSubItemLabel) {
    this.root = root;
    this.imageView = imageView;
    this.relativeLayoutItemRow = relativeLayoutItemRow;
    this.textViewItemLabel = textViewItemLabel;
    this.textViewSubItemLabel = textViewSubItemLabel;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
