/*
 * Each call returns a ViewModelProvider.Factory that KoinViewModelResolver builds for
 * VisitViewModel from the fragment's host activity and the given Koin scope.
 */
package com.priratra.ontap.visit.map

import androidx.lifecycle.ViewModelProvider
import resolver.KoinViewModelResolver
import org.koin.core.scope.Scope
import app.visit5.VisitViewModel

class ActivityViewModelFactory(
    private val provider: RequireActivityProvider,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return KoinViewModelResolver.resolve(
            provider.invoke(),
            VisitViewModel::class,
            null,
            null,
            scope,
        )
    }
}
