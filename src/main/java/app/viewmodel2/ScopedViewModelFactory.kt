/*
 * Builds view models by resolving params' class, parameters and qualifier through the dependency
 * scope. The class that ViewModelProvider passes in is not used to choose what is resolved.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelParameters
import di.DependencyScope
import kotlin.reflect.KClass

class ScopedViewModelFactory<T : ViewModel>(
    val scope: DependencyScope,
    val params: ViewModelParameters<T>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val clazz =
            params.clazz as KClass<T>
        return scope.resolve(
            params.parameters,
            clazz,
            params.qualifier
        ) as T
    }
}
