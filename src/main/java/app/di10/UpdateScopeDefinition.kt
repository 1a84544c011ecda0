package app.di10

import app.helpers.ScopeJobs
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

/**
 * Scope des updates
 * - Contexte nommé "UPDATE_SCOPE"
 */
val UpdateScopeDefinition: Definition<CoroutineScope> = {
    androidx.appcompat.widget.o_2.a(
        ScopeJobs.newJob() +
                kotlinx.coroutines.u0_2.b +
                CoroutineName("UPDATE_SCOPE")
    )
}
