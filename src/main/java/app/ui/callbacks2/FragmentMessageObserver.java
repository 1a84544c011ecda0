/*
 * Handles two single-value LiveData streams chosen by caseId. Id 0 treats the target as the cart
 * screen and the value as a warning text. Any other id treats the target as the visit list and the
 * value as a row position to scroll to. Casts follow caseId, so a mismatched target or value type
 * throws ClassCastException.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.priratra.ontap.visit.visitlist.VisitListFragment;

import app.snackbar2.BfSnackbar;
import app.visitlist.callbacks.SmoothScrollRunnable;
import app.ui.binding2.VisitListNavigator;

public final class FragmentMessageObserver implements Observer {
  public final int caseId;
  public final Fragment target;

  public FragmentMessageObserver(Fragment realExternal, int id0) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixCartFragment fragment = (GalvaNixCartFragment) this.target;
        String warningMessage = (String) obj;
        // Blank or whitespace-only messages are ignored. A non-blank one gets a short snackbar
        // with a neutral icon, an empty second text and no action, which is kept on the fragment
        // before being shown.
        if (!kotlin.text.StringsKt.isBlank(warningMessage)) {
          BfSnackbar.Companion companion = BfSnackbar.Companion;
          View requireView = fragment.requireView();
          BfSnackbar createWithDefaultFlags = companion.createWithDefaultFlags(requireView, new BfSnackbar.ContentParameter(warningMessage, "", null), new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.NEUTRAL, BFSnackbarView.SnackbarActionState.ACTION_OFF));
          fragment.snackbar = createWithDefaultFlags;
          if (createWithDefaultFlags != null) {
            createWithDefaultFlags.show();
            return;
          }
          return;
        }
        return;
      default:
        VisitListFragment fragment2 = (VisitListFragment) this.target;
        Integer num = (Integer) obj;
        // A null position is ignored. The scroll is posted to the RecyclerView, so it runs on a
        // later turn of the view's thread, after work that is already queued there.
        if (num != null) {
          int it = num.intValue();
          VisitListNavigator visitListNavigator = fragment2.binding;
          RecyclerView recyclerView = visitListNavigator.recyclerviewVisitList;
          recyclerView.post(new SmoothScrollRunnable(it, recyclerView));
          return;
        }
        return;
    }
  }
}
