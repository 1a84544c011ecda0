/*
 * Merges all module definitions into the shared registry state, then invokes every factory once
 * and stores each result in the provider's binding map under the instance's runtime class. The
 * state's provider must be a BindingStore, or the cast throws.
 */
package app.registry

import app.registry.BindingStore as PocsWithoutOrdersEventBuilderProvider
import util.mergeIn

object ModuleRegistry {
    @JvmField
    val state = RegistryState()



    @JvmStatic
    fun register(modules: ArrayList<ModuleDefinitions>) {

       state.moduleMap = modules.mergeIn()
        println("Registry Size === ${modules.mergeIn().size}")

        (state.provider as PocsWithoutOrdersEventBuilderProvider).apply {
            // Each provider is invoked once and its instance is bound under its runtime class.
            for (module in modules) {
                for ((_, provider) in module.bindings) {
                   provider.invoke().let { instance ->
                     val binding = Binding(instance::class, instance)
                     // The map key in bindings is ignored, so instances sharing a runtime class
                     // overwrite each other and the last one processed wins.
                     bindingMap[binding.type] = binding

                   }


                }
            }
        }


    }
}
