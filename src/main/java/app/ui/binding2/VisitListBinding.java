/*
 * Holds the visit list screen's views: a ConstraintLayout root, a sync view, an image, a shimmer
 * placeholder, a counter panel, an empty view and two nested bindings. Besides storing its
 * arguments, the constructor looks up the header content and the collapsed header inside the root
 * by id, so both lookups run once, when the binding is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.beesforce.R;

import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.visit.common.view.ListCounterPanel;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class VisitListBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView imageView;

  public final ShimmerFrameLayout shimmerView;

  public final ListCounterPanel counterPanel;

  public final VisitListFilterBinding listBinding;

  public final View emptyView;

  @Override
  public final View getRoot() {
    return this.root;
  }

  public final VisitSearchToolbarBinding footerBinding;

  /** The sheet's expanded header (drag bar and sync view) and its collapsed header, faded by the sheet offset. */
  public final View headerContent;

  public final CollapsedHeader collapsedHeader;

  /**
   * Wraps the collapsed header view; its constructor is package-private, so only code in this
   * package can create one.
   */
  public static final class CollapsedHeader {
    public final View root;

    CollapsedHeader(View root) {
      this.root = root;
    }
  }

  /**
   * The dalnoZo argument is stored in syncView, and the plain View argument becomes
   * emptyView; argument order must match this mapping.
   */
  public VisitListBinding(
      ConstraintLayout constraintLayout,
      DalnoZo dalnoZo,
      ImageView imageView,
      ShimmerFrameLayout shimmerFrameLayout,
      ListCounterPanel listCounterPanel,
      VisitListFilterBinding visitListFilterBinding,
      View view,
      VisitSearchToolbarBinding visitSearchToolbarBinding) {
    this.root = constraintLayout;
    this.syncView = dalnoZo;
    this.imageView = imageView;
    this.shimmerView = shimmerFrameLayout;
    this.counterPanel = listCounterPanel;
    this.listBinding = visitListFilterBinding;
    this.emptyView = view;
    this.footerBinding = visitSearchToolbarBinding;
    // findViewById returns null when the root's tree lacks the id, so headerContent and
    // collapsedHeader.root can be null, while collapsedHeader itself is never null.
    this.headerContent = constraintLayout.findViewById(R.id.visit_header_content);
    this.collapsedHeader = new CollapsedHeader(constraintLayout.findViewById(R.id.visit_collapsed_header));
  }

  /**
   * Assigned in the constructor from the dalnoZo argument, even though it is declared after the
   * constructor.
   */
  public final DalnoZo syncView;
}
