package com.priratra.ontap.visit.map

import a2.b_2
import org.koin.core.scope.Scope as i_2
import app.visit.map.MapViewModel

class FragmentViewModelFactory(
    private val provider: RequireFragmentProvider,
    private val scope: i_2,
) : Function0<MapViewModel> {
    /**
     * Passes the fragment itself, not its activity, as the first argument, unlike the activity
     * factory.
     */
    override fun invoke(): MapViewModel {
        return b_2.c(
            provider.invoke(),
            MapViewModel::class,
            null,
            null,
            scope,
        )
    }
}
