package platform


/**
 * Feature flags and platform settings.
 */
val platformModules = listOf(app.di9.AppModules.appModule)
