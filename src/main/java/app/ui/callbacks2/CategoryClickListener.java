/*
 * Smoothly scrolls the order-taking category screen's nested scroll view back to its top-left
 * corner on click; the clicked view itself is not used.
 */
package app.ui.callbacks2;

import android.view.View;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;

import databinding.OrderTakingBinding;

public final class CategoryClickListener implements View.OnClickListener {
  public final GalvaNixCategoryFragment fragment;

  @Override
  public final void onClick(View realExternal) {
    GalvaNixCategoryFragment fragment = this.fragment;
    OrderTakingBinding galvaNixBinding = fragment.binding;
    galvaNixBinding.galvaNixNestedScroll.smoothScrollTo(0, 0);
  }

  public CategoryClickListener(GalvaNixCategoryFragment realExternal) {
    this.fragment = realExternal;
  }
}
