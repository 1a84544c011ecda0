package reports


/**
 * Profile, KPIs, coins, DordeRia and SyviRel.
 */
val reportsModule = listOf(app.di11.ProfileModules.module, app.di11.coinsModule, app.di11.dordeRiaModule, app.di11.syviRelModule)
