/*
 * Produces an ItemHolder around a CustomerSupportSectionRepository. The repository is looked up in
 * the given scope's bindings first, then in ModuleRegistry's global definitions, and an
 * IllegalStateException is thrown when neither supplies one.
 */
package app.di12

import app.welnono.repository.CustomerSupportSectionRepository
import app.item.ItemHolder
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry

class ItemHolderFactory(@JvmField val scope: ModuleDefinitions) : Function0<ItemHolder> {
    override fun invoke(): ItemHolder {
        val dependency =
            (scope.bindings[CustomerSupportSectionRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[CustomerSupportSectionRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${CustomerSupportSectionRepository::class.qualifiedName}")) as CustomerSupportSectionRepository

        return ItemHolder(dependency)
    }
}
