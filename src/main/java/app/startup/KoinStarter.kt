/*
 * Starts the single global Koin container with the Android context and every feature's dependency
 * module in one call. Constructing this object is what triggers it, so a second instance in the
 * same process makes startKoin fail because Koin is already started.
 */
package app.startup

import account.accountModule
import analytics.analyticsModule
import app.appModule
import auth.authModule
import catalog.catalogModule
import android.content.Context
import checklist.checklistModule
import common.commonModule
import core.coreDataModule
import core.coreDomainModule
import core.coreModule
import core.corePresentationModule
import di.DatabaseModule
import location.locationModule
import logging.loggingModule
import media.mediaModule
import network.networkModule
import notifications.notificationsModule
import orders.ordersModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import platform.platformModules
import reports.reportsModule
import routes.routesModule
import settings.settingsModule
import support.supportModules
import sync.syncModule
import tasks.tasksDataModule
import tasks.tasksDomainModule
import tasks.tasksModule
import tasks.tasksUiModule

internal class KoinStarter(
    context: Context,
) {
    init {
        startKoin {
            // The context is registered before the modules so that their definitions can resolve
            // the Android context.
            androidContext(context)
            // The plus operators only concatenate modules into one flat list, and the parentheses
            // only group them without changing the order. The order is DatabaseModule first, then
            // the support, platform, core, core data, common and app modules, then the rest as
            // written.
            modules(
                DatabaseModule.module +
                    (supportModules + (platformModules + (coreModule + coreDataModule + commonModule) + appModule)) +
                    coreDomainModule +
                    ordersModule +
                    networkModule +
                    tasksModule +
                    routesModule +
                    checklistModule +
                    syncModule +
                    locationModule +
                    authModule +
                    tasksDataModule +
                    tasksDomainModule +
                    tasksUiModule +
                    accountModule +
                    analyticsModule +
                    settingsModule +
                    notificationsModule +
                    mediaModule +
                    reportsModule +
                    catalogModule +
                    corePresentationModule +
                    loggingModule
            )
        }
    }
}
