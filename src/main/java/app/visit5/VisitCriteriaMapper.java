/*
 * Turns visit fetch criteria into live data of visits. It asks the view model's use case for a
 * filtered visit flow, picking the variant by the monthly-tasks-visibility flag. It wraps that
 * flow in a MappedVisitFlow together with the view model and criteria. Finally it moves upstream
 * work onto the view model's IO dispatcher before converting the flow to LiveData.
 */
package app.visit5;

import app.features3.TasksFeature;
import app.visit3.VisitFetchCriteria;
import app.visit4.FilteredVisitListFlow;

public final class VisitCriteriaMapper implements kotlin.jvm.functions.Function1<VisitFetchCriteria, androidx.lifecycle.LiveData<java.util.List<app.visit3.Visit>>> {
  public final VisitViewModel viewModel;

  public VisitCriteriaMapper(VisitViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final androidx.lifecycle.LiveData<java.util.List<app.visit3.Visit>> invoke(VisitFetchCriteria obj) {
    VisitFetchCriteria visitCriteria = obj;
    VisitViewModel visitViewModel = this.viewModel;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visitViewModel, "this$0");

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visitCriteria, "visitFetchCriteria");

    boolean isV3 = visitViewModel.getFeatureFlags().isEnabled(TasksFeature.MONTHLY_TASKS_VISIBILITY);

    FilteredVisitListFlow filteredVisitsFlow = visitViewModel.getGetVisitWithLocationListUseCase().createVisitState(visitCriteria, isV3);

    MappedVisitFlow mappedFlow = new MappedVisitFlow((kotlinx.coroutines.flow.Flow) filteredVisitsFlow, visitViewModel, visitCriteria);

    // flowOn shifts only the upstream collection to the IO dispatcher; asLiveData collects while
    // the LiveData has active observers.
    return (androidx.lifecycle.LiveData) androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.flowOn(mappedFlow, visitViewModel.getIoDispatcher()));
  }
}
