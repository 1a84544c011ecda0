package auth


/**
 * Sign-in: the auth manager, token scheduling and auth client modules.
 */
val authModule = app.di8.AppModules.modules
