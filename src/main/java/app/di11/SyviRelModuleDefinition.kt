package app.di11

import app.profile.TaskHistoryDetailViewModel

internal object SyviRelModuleDefinition : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {

        val rootScopeQualifier = pm0.b_2.e

        // Declared as Factory and never added to module.c, unlike the singleton definitions in the
        // other modules.
        val taskHistoryDetailDefinition = im0.a_2(
            rootScopeQualifier,
            TaskHistoryDetailViewModel::class,
            null,
            SyviRelViewModelDefinition,
            im0.c_2.Factory
        )

        e00.p_2.b(taskHistoryDetailDefinition, module)
    }
}
