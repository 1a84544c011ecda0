package di.scope

import registry.FactoryRegistry

/**
 * Loads the given modules into the container's scope manager, using its override setting.
 */
class ModuleInstaller(
    val container: DiContainer,
    val modules: List<FactoryRegistry>,
) : () -> Unit {

    /**
     * Binds on each call. Repeated calls rebind the same mappings as overrides.
     */
    override fun invoke() {
        container.scopeManager.bindModules(
            modules, container.allowOverride
        )
    }
}
