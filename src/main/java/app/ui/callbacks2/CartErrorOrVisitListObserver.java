/*
 * Reacts to LiveData emissions for either the cart screen or the visit list, with the stored
 * fragment cast to match the branch. On the cart, a (ErrorType, Boolean) pair becomes an error
 * snackbar that is kept on the fragment. On the visit list, a new list goes into the adapter and
 * the expanded, editable row is carried over by visit id. The list is then copied into the visit
 * view model, counted into a progress counter, reflected in the empty state, and used to finish a
 * pending scroll request.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment;
import com.priratra.ontap.visit.visitlist.VisitListFragment;

import app.snackbar2.BfSnackbar;
import app.visitlist.callbacks.VisitListAdapter;
import app.visitlist.callbacks.VisitListViewModel;
import app.visit3.Visit;
import app.visit3.VisitFilter;
import app.visit.ui.VisitProgressCounter;
import app.ui.binding2.VisitListNavigator;
import app.visit5.VisitViewModel;
import emptystate.EmptyState;
import errors.ErrorType;
import errorsnackbar.ErrorSnackbarFactory;
import visitrules.VisitExtensions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared observer for two screens, chosen by caseId. Id 0 expects an GalvaNixCartFragment
 * target and a kotlin.Pair of (ErrorType, Boolean). Any other id expects a VisitListFragment and
 * a List. A mismatched target or value type throws ClassCastException.
 */
public final class CartErrorOrVisitListObserver implements Observer {
  public final int caseId;
  public final Fragment target;

  public CartErrorOrVisitListObserver(Fragment realExternal, int id0) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixCartFragment fragment = (GalvaNixCartFragment) this.target;
        kotlin.Pair pair = (kotlin.Pair) obj;
        Context context = fragment.requireContext();
        View requireView = fragment.requireView();
        // The factory gets a CartSyncLambda built from the fragment as the snackbar's callback.
        // Its result is stored even when null, which drops any earlier snackbar reference, and in
        // that case nothing is shown.
        BfSnackbar create = ErrorSnackbarFactory.create(context, requireView, (ErrorType) pair.getFirst(), (Boolean) pair.getSecond(), new CartSyncLambda(fragment));
        fragment.snackbar = create;
        if (create != null) {
          create.show();
          return;
        }
        return;
      default:
        VisitListFragment fragment2 = (VisitListFragment) this.target;
        List visits = (List) obj;
        VisitListAdapter visitListAdapter = fragment2.adapter;
        if (visitListAdapter != null) {
          Visit visit = null;
          // Finds the first editable row of the adapter's current, pre-update list. The loop casts
          // every row, so that list must hold only Visit objects.
          for (Object row : (Iterable) visitListAdapter.visits) {
            if (((Visit) row).isEditable) {
              visit = (Visit) row;
              break;
            }
          }
          // Keeps only the Visit elements of the new emission. This filtered copy becomes the
          // adapter's visits field, while the raw list is what goes to submitList.
          List<Visit> snapshot = new ArrayList<>();
          for (Object next : (Iterable) visits) {
            if (next instanceof Visit) {
              snapshot.add((Visit) next);
            }
          }
          if (visit != null) {
            Visit match = null;
            for (Visit next2 : snapshot) {
              // Matching is by id rather than by identity, so a visit with an equal id in the new
              // list takes over the old row's state even when it is a different object.
              if (Objects.equals(next2.getId(), visit.getId())) {
                match = next2;
                break;
              }
            }
            // The expanded index is looked up in the raw list that is submitted to the adapter, so
            // it lines up with adapter positions. With no match it becomes null and no row stays
            // expanded.
            visitListAdapter.expandedPosition = match == null ? null : Integer.valueOf(visits.indexOf(match));
            if (match != null) {
              // The flag is carried over unless the visit has just become red-flagged
              boolean collapse = visit.isEditable && !VisitExtensions.isRedFlagged(visit) && VisitExtensions.isRedFlagged(match);
              if (collapse) {
                visitListAdapter.expandedPosition = null;
              }
              // For example, a previously editable visit that was not red-flagged and whose new
              // copy is red-flagged collapses and loses the editable flag. Otherwise the new copy
              // is marked editable and stays expanded.
              match.isEditable = !collapse;
            }
          }
          // After these two calls, both the adapter's visits field and its submitted list describe
          // the same emission.
          visitListAdapter.visits = snapshot;
          visitListAdapter.submitList(visits);
        }
        // The list is filtered again here because the snapshot exists only when an adapter is set;
        // the view model receives the list even when there is no adapter.
        List<Visit> visitList = new ArrayList<>();
        for (Object item : (Iterable) visits) {
          if (item instanceof Visit) {
            visitList.add((Visit) item);
          }
        }
        fragment2.getVisitViewModel().getMutableVisits().setValue(visitList);
        // Counts the visits for which isOpen holds. The pre-increment with a below-zero test
        // catches int wrap-around and raises Kotlin's count-overflow error, so the throw after it
        // is never reached.
        int justifiableCount = 0;
        if (!visitList.isEmpty()) {
          for (Visit element : visitList) {
            if (VisitExtensions.isOpen(element) && ++justifiableCount < 0) {
              kotlin.collections.CollectionsKt.throwCountOverflow();
              throw null;
            }
          }
        }
        // Same counting pattern, here over the visits for which isCompleted holds.
        int redFlaggedCount = 0;
        if (!visitList.isEmpty()) {
          for (Visit element2 : visitList) {
            if (VisitExtensions.isCompleted(element2) && ++redFlaggedCount < 0) {
              kotlin.collections.CollectionsKt.throwCountOverflow();
              throw null;
            }
          }
        }
        int visitSize = visitList.size();
        VisitViewModel visitViewModel = fragment2.getVisitViewModel();
        boolean redFlagsEnabled = false;
        // While the red-flags filter is enabled and RED_FLAGS_VISITS_ONLY is selected, the
        // previous counter is left in place. Otherwise, for example, 5 visits with 2 open and 1
        // completed give VisitProgressCounter(2, 1, 5).
        if (visitViewModel.isRedFlagsFilterEnabled() && (!visitViewModel.isRedFlagsFilterEnabled() || visitViewModel.getVisitFilter().getValue() == VisitFilter.RED_FLAGS_VISITS_ONLY)) {
          redFlagsEnabled = true;
        }
        if (!redFlagsEnabled) {
          fragment2.getVisitViewModel().getProgressCounter().setValue(new VisitProgressCounter(justifiableCount, redFlaggedCount, visitSize));
        }
        boolean empty = visits.isEmpty();
        // The filter picks the empty-state text and image: ALL_VISITS gets the plain empty-list
        // text, and any other value, null included, gets the flagged-list text.
        EmptyState emptyState = fragment2.getVisitViewModel().getVisitFilter().getValue() == VisitFilter.ALL_VISITS ? new EmptyState(fragment2.getString(R.string.empty_visit_list_description), R.drawable.opzz, null) : new EmptyState(fragment2.getString(R.string.empty_flagged_visit_list_description), R.drawable.uitoolkit_coming_soon_element, null);
        VisitListNavigator visitListNavigator = fragment2.binding;
        visitListNavigator.stateVisitList.setState(emptyState);
        VisitListNavigator visitListNavigator2 = fragment2.binding;
        // 0 and 8 are View.VISIBLE and View.GONE, so the state layout shows only when the raw
        // emission is empty.
        visitListNavigator2.stateVisitList.setVisibility(empty ? 0 : 8);
        VisitListViewModel listViewModel = fragment2.getListViewModel();
        // screenName holds the visit id of a pending scroll request. It is cleared only after a
        // scroll is sent, so when the visit is absent from this list the request waits for a later
        // emission.
        if (listViewModel.screenName != null) {
          Visit itemVisit = null;
          for (Visit next7 : visitList) {
            if (Objects.equals(next7.getVisitId(), listViewModel.screenName)) {
              itemVisit = next7;
              break;
            }
          }
          if (itemVisit != null) {
            // The index comes from the raw list handed to the adapter, so it matches the row
            // position used for the scroll.
            int position = visits.indexOf(itemVisit);
            if (position != -1) {
              listViewModel.sendScrollToPosition(position);
              listViewModel.screenName = null;
              return;
            }
            return;
          }
          return;
        }
        return;
    }
  }
}
