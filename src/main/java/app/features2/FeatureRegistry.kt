/*
 * Gathers the network, repository and services module definitions into one mutable list, in that
 * order.
 */
package app.features2

import app.di12.NetworkModule
import app.di12.RepositoryModule
import app.di12.ServicesModule
import app.registry.ModuleDefinitions

object FeatureRegistry {

    val features: ArrayList<ModuleDefinitions> = arrayListOf(
        NetworkModule.module,
        RepositoryModule.module,
        ServicesModule.services
    )

}
