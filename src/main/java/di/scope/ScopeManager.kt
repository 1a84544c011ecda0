/*
 * Keeps the factory mappings and live scopes of a dependency container. bindModules copies each
 * mapping of the flattened modules into the binding store, with optional override, and collects
 * their eager instances and scope definitions. unbindModules disposes and removes those mappings.
 * createScope registers a new scope by id, linked to the root scope. Both stores are built with a
 * reference back to this manager and log through its logger.
 */
package di.scope

import app.di.errors.ScopeAlreadyCreatedException
import app.util.ModuleUtils
import identifier.TypeKey
import logging.LogLevel
import logging.NoOpLogger
import registry.FactoryRegistry
import scope.Scope
import store.BindingStore
import store.ScopeStore
import java.util.concurrent.ConcurrentHashMap

class ScopeManager {

    val scopeStore = ScopeStore(this)

    val bindingStore = BindingStore(this)

    init {
        // Allocated during construction; nothing keeps a reference to it.
        ConcurrentHashMap<Any, Any>()
    }

    val logger = NoOpLogger()

    /**
     * An undefined qualifier is added to the scope definitions with a warning rather than
     * rejected. A scopeId already held by a live scope throws ScopeAlreadyCreatedException, and
     * that check runs after the qualifier is added, so a duplicate id still leaves the new
     * qualifier defined.
     */
    fun createScope(scopeId: String, qualifier: TypeKey, source: Any?): Scope {
        logger.log(LogLevel.DEBUG) { "|- create scope - id:'$scopeId' q:$qualifier" }
        val store = scopeStore
        if (!store.scopeDefinitions.contains(qualifier)) {
            store.manager.logger.lInfo("Warning: Scope '$qualifier' not defined. Creating it")
            store.scopeDefinitions.add(qualifier)
        }
        if (store.scopes.containsKey(scopeId)) {
            throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
        }
        val scope = Scope(qualifier, scopeId, false, store.manager)
        if (source != null) {
            scope.source = source
        }
        // Every new scope is linked to the root scope
        if (scope.isRoot) error("Can't add scope link to a root scope")
        scope.linkedScopes.addAll(arrayOf(store.rootScope))
        store.scopes[scopeId] = scope
        return scope
    }

    // ---- DEFINITIONS ----

    fun bindModules(modules: List<FactoryRegistry>, allowOverride: Boolean) {
        // Later modules replace earlier ones for the same key. The replaced factory is not
        // disposed here, unlike in unbindModules.
        val flattenedModules = ModuleUtils.flatten(modules)

        for (module in flattenedModules) {
            for ((mapping, factory) in module.mappings) {
                // With allowOverride false, ModuleUtils.overrideError is called before the write;
                // otherwise the replacement is logged.
                if (bindingStore.mappings.containsKey(mapping)) {
                    if (!allowOverride) {
                        ModuleUtils.overrideError(factory, mapping)
                    }
                    bindingStore.manager.logger.lInfo("Override Mapping '$mapping' with ${factory.definition}")
                }
                // The debug message is only built when the logger is at DEBUG.
                if (bindingStore.manager.logger.isAt(LogLevel.DEBUG)) {
                    bindingStore.manager.logger.lDebug("add mapping '$mapping' for ${factory.definition}")
                }
                bindingStore.mappings[mapping] = factory
            }
            bindingStore.eagerInstances.addAll(module.eagerInstances)
        }
        // Scope definitions are added in a second pass, after every module's mappings are stored.
        for (module in flattenedModules) {
            scopeStore.scopeDefinitions.addAll(module.scopeDefinitions)
        }
    }

    /**
     * Works by key only, so a mapping that another module overrode is also disposed and removed.
     * Keys missing from the store are skipped. Eager instances and scope definitions are left in
     * place.
     */
    fun unbindModules(modules: List<FactoryRegistry>) {
        val flattenedModules = ModuleUtils.flatten(modules)
        for (module in flattenedModules) {
            for (mapping in module.mappings.keys) {
                if (bindingStore.mappings.containsKey(mapping)) {
                    bindingStore.mappings[mapping]?.dispose()
                    bindingStore.mappings.remove(mapping)
                }
            }
        }
    }
}
