package app


/**
 * The app-wide singles: app.di6's, the brand provider and the performance, route and task-today definitions.
 */
val appModule = listOf(app.di6.appModule, app.di7.AppModule.appModule, di3.ModuleHolder.module)
