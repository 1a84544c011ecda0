package app.di11

import org.koin.core.module.Module
import app.profile.TaskHistoryDetailViewModel

internal object SyviRelModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {

        // Declared as Factory and never created at start, unlike the singleton definitions in the
        // other modules.
        module.factory<TaskHistoryDetailViewModel>(definition = SyviRelViewModelDefinition)
    }
}
