/*
 * When invoked, registers FeatureRegistry.features through ModuleRegistry.register, called on the
 * type rather than on the passed registry.
 */
package app.support5

import app.features2.FeatureRegistry
import app.registry.ModuleRegistry

internal object KoinStartup : (ModuleRegistry) -> Unit {
    override fun invoke(registry: ModuleRegistry) {
        ModuleRegistry.register(FeatureRegistry.features)
    }
}
