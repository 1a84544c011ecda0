/*
 * Joins every Koin module into one list with plus, in the order shown.
 */
package di

object ModuleRegistry {

    val module = AppModules.module +
        NetworkModuleHolder.module +
        DatabaseModule.module +
        DataModule.module +
        InterceptorModule.module +
        UrlModule.module +
        ApiModules.module +
        FirebaseDatabaseModule.module

    /**
     * The deferred API module is kept apart from that list.
     */
    val delayInitModule = ApiModules.delayInitModule
}
