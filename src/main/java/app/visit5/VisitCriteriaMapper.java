package app.visit5;

import app.features3.TasksFeature;
import app.visit3.VisitFetchCriteria;
import app.visit4.FilteredVisitListFlow;

/**
 * Turns each fetch criteria into visit data collected on the view model's IO dispatcher.
 */
public final class VisitCriteriaMapper implements o.a_2 {
  public final VisitViewModel viewModel;

  public VisitCriteriaMapper(VisitViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object apply(Object obj) {
    VisitFetchCriteria visitCriteria = (VisitFetchCriteria) obj;
    VisitViewModel visitViewModel = this.viewModel;
    li0.h_2.g(visitViewModel, "this$0");

    li0.h_2.f(visitCriteria, "visitFetchCriteria");

    // The flag is read on every mapping, so a change takes effect with the next criteria.
    boolean isV3 = visitViewModel.featureFlags.isEnabled(TasksFeature.MONTHLY_TASKS_VISIBILITY);

    FilteredVisitListFlow filteredVisitsFlow = visitViewModel.getVisitWithLocationListUseCase.execute(visitCriteria, isV3);

    MappedVisitFlow mappedFlow = new MappedVisitFlow(filteredVisitsFlow, visitViewModel, visitCriteria);

    return androidx.lifecycle.n_2.h(d3.c0_2.j(mappedFlow, visitViewModel.ioDispatcher));
  }
}
