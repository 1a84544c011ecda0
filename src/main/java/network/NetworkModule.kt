package network

import di.ApiModules

/**
 * The API services, built after the session module.
 */
val networkModule = ApiModules.delayInitModule
