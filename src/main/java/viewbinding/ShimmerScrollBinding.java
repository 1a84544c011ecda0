/*
 * Binds a NestedScrollView screen that holds a shimmer placeholder, an error StateLayout and two
 * action buttons. Callers reach these through direct fields and through the request-screen alias
 * getters.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonErrorAction;

  @NonNull
  public final Button buttonErrorAction2;

  @NonNull
  public final StateLayout errorStateView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * The constructor does no lookup or check; it only stores the five references it is given.
   */
  public ShimmerScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonErrorAction, @NonNull Button buttonErrorAction2,
      @NonNull StateLayout errorStateView, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.buttonErrorAction = buttonErrorAction;
    this.buttonErrorAction2 = buttonErrorAction2;
    this.errorStateView = errorStateView;
    this.shimmerContainer = shimmerContainer;
  }

  // The request screen's names for its views, as FragmentStringObserver reads them.
  public ShimmerFrameLayout getTicketsShimmer() { return shimmerContainer; }
  /**
   * buttonErrorAction backs getButtonOpenNewRequest and buttonErrorAction2 backs
   * getButtonRequestViewHistory; errorStateView has no alias and is reached only through its
   * field.
   */
  public Button getButtonOpenNewRequest() { return buttonErrorAction; }
  public Button getButtonRequestViewHistory() { return buttonErrorAction2; }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
