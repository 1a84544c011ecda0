package com.priratra.ontap.visit.map

import a2.b_2
import org.koin.core.scope.Scope as i_2
import app.visit5.VisitViewModel

class ActivityViewModelFactory(
    private val provider: RequireActivityProvider,
    private val scope: i_2,
) : Function0<VisitViewModel> {
    /**
     * Passes the host activity as the first argument and throws first if the fragment is detached.
     */
    override fun invoke(): VisitViewModel {
        return b_2.c(
            provider.invoke(),
            VisitViewModel::class,
            null,
            null,
            scope,
        )
    }
}
