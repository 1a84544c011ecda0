/*
 * Turns each emitted list of visits into the list screen's items. When the red-flags filter is
 * both enabled and selected, only inspectable visits are kept. The visits are sorted with headers
 * against today's date and then set on the list view model's LiveData. Afterwards, if the shimmer
 * is showing, a coroutine is launched to stop it, with a completion handler attached.
 */
package app.visitlist.callbacks;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.di.CoroutineScopes;
import app.visitrules.VisitRules;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.visit3.ListItem;
import app.visit3.Visit;
import app.visit3.VisitFilter;
import app.visit5.HideLoadingOnError;
import app.visit5.StopShimmerCoroutine;
import app.visit5.VisitViewModel;

import com.priratra.ontap.visit.visitlist.VisitListFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class VisitsObserver implements Observer {
    public final VisitListFragment listFragment;

    public VisitsObserver(VisitListFragment visitListFragment) {
        this.listFragment = visitListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Unchecked cast; each element is later treated as a Visit.
        List<Visit> list = (List) value;
        VisitListFragment visitListFragment = this.listFragment;
        VisitViewModel visitViewModel = visitListFragment.getVisitViewModel();
        // Both conditions are needed. For example, with 5 visits of which 2 are inspectable, the
        // screen shows 2 items when both hold and all 5 otherwise.
        if (visitViewModel.isRedFlagsFilterEnabled() && visitViewModel.getVisitFilter().getValue() == VisitFilter.RED_FLAGS_VISITS_ONLY) {
            ArrayList arrayList = new ArrayList();
            for (Object item : list) {
                if (VisitRules.INSTANCE.isInspectable((Visit) item)) {
                    arrayList.add(item);
                }
            }
            VisitListViewModel listViewModel = visitListFragment.getListViewModel();
            MutableLiveData<List<ListItem>> listItems = listViewModel.getVisitListLiveData();
            // The date is read on each emission, so the headers follow the current day and not the
            // day the observer was created.
            LocalDate date = LocalDate.now();
            listItems.setValue(listViewModel.getVisitListHeaderUseCase().sort(arrayList, date));
        } else {
            VisitListViewModel allVisitsViewModel = visitListFragment.getListViewModel();
            MutableLiveData<List<ListItem>> allItems = allVisitsViewModel.getVisitListLiveData();
            LocalDate today = LocalDate.now();
            allItems.setValue(allVisitsViewModel.getVisitListHeaderUseCase().sort(list, today));
        }
        VisitViewModel shimmerViewModel = visitListFragment.getVisitViewModel();
        CoroutineScope viewModelScope = CoroutineScopes.viewModelScope(shimmerViewModel);
        // areEqual treats a null shimmer value as not visible, so the stop coroutine launches only
        // when the value is exactly true.
        if (Intrinsics.areEqual(shimmerViewModel.getShimmerVisible().getValue(), true)) {
            CoroutineScopes.launch(viewModelScope, new StopShimmerCoroutine(shimmerViewModel)).invokeOnCompletion(new HideLoadingOnError(shimmerViewModel));
        }
    }
}
