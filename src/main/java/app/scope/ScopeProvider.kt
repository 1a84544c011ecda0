package app.scope

import app.di.Scope

interface ScopeProvider {
    /**
     * Implementations must return a non-null Scope.
     */
    fun getScope(): Scope
}
