package app.di6

import app.dalnozo.DalnoZoAnalytics
import app.dalnozo.DalnoZoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injects whatever binding provides the DalnoZoAnalytics interface; parameters are ignored.
 */
internal val ViewModelFactory: (Scope, ParametersHolder) -> DalnoZoViewModel =
    { s, _ ->
        DalnoZoViewModel(
            dalnoZoAnalytics =
                s.get<DalnoZoAnalytics>(),
        )
    }
