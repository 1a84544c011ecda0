/*
 * Callable that adds a BaseActivity binding for the held activity to the shared feature list, then
 * registers that whole list.
 */
package app.ui.tickets

import app.features2.FeatureRegistry
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import com.dranero.android.crs.BaseActivity

class ActivityKoinInit(private val activity: BaseActivity) : (ModuleRegistry) -> Unit {
	override fun invoke(registry: ModuleRegistry) {
		val features = FeatureRegistry.features
		features += ModuleDefinitions().apply {
			// The lambda hands back the same held activity each time it is invoked.
			bindings[BaseActivity::class] = { this@ActivityKoinInit.activity }
		}
		ModuleRegistry.register(features)
	}
}
