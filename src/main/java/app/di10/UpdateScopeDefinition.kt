package app.di10

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Definition

/**
 * Scope des updates
 * - Contexte nommé "UPDATE_SCOPE"
 */
val UpdateScopeDefinition: Definition<CoroutineScope> = {
    CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO +
                CoroutineName("UPDATE_SCOPE")
    )
}
