/*
 * Each call returns a ViewModelProvider.Factory that KoinViewModelResolver builds for MapViewModel
 * from the fragment itself and the given Koin scope. It pairs with FragmentViewModelStoreProvider.
 */
package com.priratra.ontap.visit.map

import androidx.lifecycle.ViewModelProvider
import resolver.KoinViewModelResolver
import org.koin.core.scope.Scope
import app.visit.map.MapViewModel

class FragmentViewModelFactory(
    private val provider: RequireFragmentProvider,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return KoinViewModelResolver.resolve(
            provider.invoke(),
            MapViewModel::class,
            null,
            null,
            scope,
        )
    }
}
