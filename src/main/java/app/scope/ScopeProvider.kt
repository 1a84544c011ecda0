/*
 * Exposes a Koin Scope so callers can resolve dependencies from it.
 */
package app.scope

import org.koin.core.scope.Scope

interface ScopeProvider {
    fun getScope(): Scope
}
