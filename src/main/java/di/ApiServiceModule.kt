package di

import actions.ActionRegistry
import app.coins2.CoinsPreferences
import compensation.DordeRiaPreferences
import storage.financial.FinancialPreferences
import app.taskhistory5.TaskHistoryPrefs
import justification.JustificationPreferences
import ontap.kpi.KpiPreferences
import app.orders3.OrderPrefs
import app.prefs3.AppPreferences
import app.prefs3.NotificationPrefs
import rewards.SharedPreferencesStore
import app.auth.AuthStorage
import app.taskhistory6.TaskHistoryPreferences
import app.garlevel.GarleVel
import app.pelvovio.TicketsPreferences
import userkpis.UserKpisPreferences

/**
 * Sixteen singleton bindings, none with a qualifier, so each one is told apart only by its class.
 */
object ApiServiceModule : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {
        // One scope value shared by every binding below.
        val default = pm0.b_2.e
        val eagerInstances = module.c
        // singletons are also queued for eager creation when the module is created at start
        val createdAtStart = module.a

        // Each binding is built first. It is added to the eager list only when the start flag is
        // set, so keep both steps together for any new store. AuthStorage resolves to
        // AuthPreferences through ServiceFactoryI.
        val authStorage = h6.a_2.a(
            im0.a_2(
                default, AuthStorage::class, null, ServiceFactoryI, im0.c_2.Singleton
            ), module
        )
        // Without this check, singletons would be queued even when the module is not created at
        // start.
        if (createdAtStart) {
            eagerInstances.add(authStorage)
        }

        val appPreferences = h6.a_2.a(
            im0.a_2(
                default, AppPreferences::class, null, ServiceFactoryJ, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(appPreferences)
        }

        val notificationPrefs = h6.a_2.a(
            im0.a_2(
                default, NotificationPrefs::class, null, ServiceFactoryK, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(notificationPrefs)
        }

        val justificationPreferences = h6.a_2.a(
            im0.a_2(
                default, JustificationPreferences::class, null, ServiceFactoryL, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(justificationPreferences)
        }

        val kpiPreferences = h6.a_2.a(
            im0.a_2(
                default, KpiPreferences::class, null, ServiceFactoryM, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(kpiPreferences)
        }

        val financialPreferences = h6.a_2.a(
            im0.a_2(
                default, FinancialPreferences::class, null, ServiceFactoryN, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(financialPreferences)
        }

        val sharedPreferencesStore = h6.a_2.a(
            im0.a_2(
                default, SharedPreferencesStore::class, null, ServiceFactoryO, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(sharedPreferencesStore)
        }

        val orderPrefs = h6.a_2.a(
            im0.a_2(
                default, OrderPrefs::class, null, ServiceFactoryP, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(orderPrefs)
        }

        // Written in full because rewards.SharedPreferencesStore, imported above, has the same
        // simple name. The two are bound as separate types.
        val settingsStore = h6.a_2.a(
            im0.a_2(
                default,
                settings.SharedPreferencesStore::class,
                null,
                ServiceFactoryQ,
                im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(settingsStore)
        }

        val taskHistoryPreferences = h6.a_2.a(
            im0.a_2(
                default, TaskHistoryPreferences::class, null, ServiceFactoryA, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(taskHistoryPreferences)
        }

        val garleVel = h6.a_2.a(
            im0.a_2(
                default, GarleVel::class, null, ServiceFactoryB, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(garleVel)
        }

        val ticketsPreferences = h6.a_2.a(
            im0.a_2(
                default, TicketsPreferences::class, null, ServiceFactoryC, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(ticketsPreferences)
        }

        val userKpisPreferences = h6.a_2.a(
            im0.a_2(
                default, UserKpisPreferences::class, null, ServiceFactoryD, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(userKpisPreferences)
        }

        val coinsPreferences = h6.a_2.a(
            im0.a_2(
                default, CoinsPreferences::class, null, ServiceFactoryE, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(coinsPreferences)
        }

        val dordeRiaPreferences = h6.a_2.a(
            im0.a_2(
                default,
                DordeRiaPreferences::class,
                null,
                ServiceFactoryF,
                im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(dordeRiaPreferences)
        }

        val taskHistoryPrefs = h6.a_2.a(
            im0.a_2(
                default, TaskHistoryPrefs::class, null, ServiceFactoryG, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(taskHistoryPrefs)
        }

        // ServiceFactoryH returns a DateTimeChangedPrefs, and that is what ActionRegistry resolves
        // to.
        val actionRegistry = h6.a_2.a(
            im0.a_2(
                default, ActionRegistry::class, null, ServiceFactoryH, im0.c_2.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(actionRegistry)
        }
    }

}
