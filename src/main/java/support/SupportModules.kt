package support


/**
 * Customer support: tickets and the visit use cases the ticket screens share.
 */
val supportModules = listOf(di2.TicketsModule.appModule)
