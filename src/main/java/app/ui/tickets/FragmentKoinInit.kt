/*
 * Callable that adds a Context binding backed by the held fragment to the shared feature list,
 * then registers that whole list.
 */
package app.ui.tickets

import android.content.Context
import app.features2.FeatureRegistry
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import com.dranero.android.crs.BaseFragment

class FragmentKoinInit(private val fragment: BaseFragment) : (ModuleRegistry) -> Unit {

    override fun invoke(registry: ModuleRegistry) {
        val features = FeatureRegistry.features
        features += ModuleDefinitions().apply {
            // requireContext runs only when this lambda is invoked, and throws if the fragment has
            // no context then.
            bindings[Context::class] = { this@FragmentKoinInit.fragment.requireContext() }
        }
        ModuleRegistry.register(features)
    }
}
