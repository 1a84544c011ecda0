/*
 * Registers seventeen root-scope singletons when Koin runs this object as a module declaration.
 * Each one is keyed by its class with no qualifier and built by its own ServiceFactory object.
 * Every definition goes through the same steps: a Kind.Singleton BeanDefinition is passed with the
 * module to ObservableBuilder.create, and the result joins the module's eager instances only when
 * the module is marked created-at-start. Sixteen of the factories resolve ToggleState from the
 * scope, so that binding must be loaded before any of these singletons is first built. The
 * file-level suppression lets the code reach Koin members that are not public, such as
 * _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import rewards2.SharedPreferencesStore
import app.auth.AuthStorage
import app.taskhistory6.TaskHistoryPreferences
import app.garlevel.GarleVel
import app.pelvovio.TicketsPreferences
import kpi2.OnTapUserKpisPreferences as UserKpisPreferences
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import rx.factory.ObservableBuilder

/**
 * Implementing (Module) -> Unit lets ApiModules pass this object directly as the moduleDeclaration
 * of Koin's module builder.
 */
object ApiServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Every definition uses the root scope qualifier, so each singleton belongs to the root
        // scope and is shared by every lookup there.
        val default = ScopeRegistry.rootScopeQualifier
        // Additions to this set change the module itself, so nothing has to be written back
        // afterwards.
        val eagerInstances = module.eagerInstances
        // singletons are also queued for eager creation when the module is created at start
        val createdAtStart = module._createdAtStart

        // The key is AuthStorage while ServiceFactoryI returns an OntapAuthPreferences, so lookups
        // must ask for AuthStorage; asking for the concrete class finds no definition.
        val authStorage = ObservableBuilder.create(
            BeanDefinition(
                default, AuthStorage::class, null, ServiceFactoryI, Kind.Singleton
            ), module
        )
        // When the module is not created at start, the definition is still registered and Koin
        // builds the instance on its first lookup instead.
        if (createdAtStart) {
            eagerInstances.add(authStorage)
        }

        val appPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, AppPreferences::class, null, ServiceFactoryJ, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(appPreferences)
        }

        val notificationPrefs = ObservableBuilder.create(
            BeanDefinition(
                default, NotificationPrefs::class, null, ServiceFactoryK, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(notificationPrefs)
        }

        val justificationPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, JustificationPreferences::class, null, ServiceFactoryL, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(justificationPreferences)
        }

        val kpiPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, KpiPreferences::class, null, ServiceFactoryM, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(kpiPreferences)
        }

        val financialPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, FinancialPreferences::class, null, ServiceFactoryN, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(financialPreferences)
        }

        // This is the rewards2 store, which ServiceFactoryO builds apart from the settings store
        // below.
        val sharedPreferencesStore = ObservableBuilder.create(
            BeanDefinition(
                default, SharedPreferencesStore::class, null, ServiceFactoryO, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(sharedPreferencesStore)
        }

        val orderPrefs = ObservableBuilder.create(
            BeanDefinition(
                default, OrderPrefs::class, null, ServiceFactoryP, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(orderPrefs)
        }

        // Written in full because rewards2.SharedPreferencesStore, imported above, has the same
        // simple name. The two are bound as separate types.
        val settingsStore = ObservableBuilder.create(
            BeanDefinition(
                default,
                settings.SharedPreferencesStore::class,
                null,
                ServiceFactoryQ,
                Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(settingsStore)
        }

        // TaskHistoryPreferences from app.taskhistory6 and TaskHistoryPrefs from app.taskhistory5
        // are different types with separate singletons, built by factories A and G.
        val taskHistoryPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, TaskHistoryPreferences::class, null, ServiceFactoryA, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(taskHistoryPreferences)
        }

        val garleVel = ObservableBuilder.create(
            BeanDefinition(
                default, GarleVel::class, null, ServiceFactoryB, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(garleVel)
        }

        val ticketsPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, TicketsPreferences::class, null, ServiceFactoryC, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(ticketsPreferences)
        }

        // The alias only renames kpi2.OnTapUserKpisPreferences in this file; the definition is
        // keyed by that class, and callers elsewhere use its real name or their own alias.
        val userKpisPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, UserKpisPreferences::class, null, ServiceFactoryD, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(userKpisPreferences)
        }

        val coinsPreferences = ObservableBuilder.create(
            BeanDefinition(
                default, CoinsPreferences::class, null, ServiceFactoryE, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(coinsPreferences)
        }

        val dordeRiaPreferences = ObservableBuilder.create(
            BeanDefinition(
                default,
                DordeRiaPreferences::class,
                null,
                ServiceFactoryF,
                Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(dordeRiaPreferences)
        }

        val taskHistoryPrefs = ObservableBuilder.create(
            BeanDefinition(
                default, TaskHistoryPrefs::class, null, ServiceFactoryG, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(taskHistoryPrefs)
        }

        // ActionRegistry is served by a DateTimeChangedPrefs from ServiceFactoryH, the only
        // factory here that takes no ToggleState.
        val actionRegistry = ObservableBuilder.create(
            BeanDefinition(
                default, ActionRegistry::class, null, ServiceFactoryH, Kind.Singleton
            ), module
        )
        if (createdAtStart) {
            eagerInstances.add(actionRegistry)
        }
    }

}
