/*
 * Builds the account feature's Koin setup as one list: the imported account search module first,
 * then a single module of definitions. Most entries are singles bound to a declared type, so a
 * consumer asks for that type and Koin builds the named implementation on first request and then
 * reuses it. The two viewModel entries instead make one instance per owning screen. Several
 * entries hand Koin's scope and parameters to factory functions rather than calling constructors.
 */
package account

import app.di3.module as accountSearchModule
import app.di5.AccountViewModelDefinition
import app.di5.CreateZalbeRenUseCaseFactory
import app.di5.GetAccountByIdUseCaseFactory
import app.di5.RewardsUseCaseFactory
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.pocprofileflag.GalriBexDetailsFeatureFlag
import galribex.usecase.GetDeliveryWindowUseCase
import galribex.usecase.GetDeliveryWindowUseCaseImpl
import app.feature.impl.PocDetailsTabFeatureCheck
import app.featureflag.FeatureCheck
import app.featureflag.PocDetailsCardsVisibility
import app.usecase2.RewardsRepository
import app.featureflag.VisibilityFlagSource
import app.zalberen.CreateZalbeRenUseCase
import galribex.usecase.GetAccountByIdUseCase
import galribex.view.CardsVisibilityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import auth.cache.AuthCache
import feedlist.PocFeedListUseCase
import feedpost.PocFeedPostUseCase
import ixlavik.IxlaVikViewModel
import org.koin.dsl.module
import username.PocFeedUserNameUseCase
import app.prefs3.BaseEncryptedPreferences
import app.sollalio.AccountFlagRepository
import app.sollalio.AccountFlagRepositoryApi
import rewards2.SharedPreferencesStore
import taskhistory.TaskHistoryCounter
import taskhistory.TaskHistoryWithoutCoinsCounter

/**
 * Accounts: the account search and POC analytics module, the account view models and use cases, the
 * POC details cards' visibility,
 * and the POC feed (the feed's new API stays off: no flag in the tree turns it on).
 */
val accountModule = listOf(accountSearchModule) + module {
    // The cast is checked when the view model is resolved, so the factory's result must be a
    // CardsVisibilityViewModel or resolution throws.
    viewModel { AccountViewModelDefinition(this, it) as CardsVisibilityViewModel }
    single<VisibilityFlagSource> { PocDetailsCardsVisibility(get()) }
    single<FeatureCheck> { PocDetailsTabFeatureCheck(get()) }
    single<RewardsRepository> { RewardsUseCaseFactory(this, it) }
    single<TaskHistoryCounter> { TaskHistoryWithoutCoinsCounter(get()) }
    single<GetDeliveryWindowUseCase> { GetDeliveryWindowUseCaseImpl(get(), get(), get()) }
    // The details sheet's newer layout (the POC's potential) follows the new layout flag.
    single<GalriBexDetailsFeatureFlag> {
        // The flags object is resolved once, when this single is first built.
        val flags = get<FeatureFlags>()
        // The flag is read on every isEnabled call rather than stored, so a later change in the
        // flags shows up without rebuilding this object.
        object : GalriBexDetailsFeatureFlag { override fun isEnabled() = flags.isFeatureEnabled(ConfigGateFlag.NEW_LAYOUT) }
    }
    // This serves the object already bound as AccountFlagRepositoryApi under a second type, and it
    // requires that object to be an AccountFlagRepository.
    single<AccountFlagRepository> { get<AccountFlagRepositoryApi>() as AccountFlagRepository }
    single<BaseEncryptedPreferences> { get<SharedPreferencesStore>() }
    single<CreateZalbeRenUseCase> { CreateZalbeRenUseCaseFactory(this, it) }
    single<GetAccountByIdUseCase> { GetAccountByIdUseCaseFactory(this, it) }
    single { PocFeedUserNameUseCase(get()) }
    single { PocFeedListUseCase(get(), false) }
    single { PocFeedPostUseCase(get(), false) }
    // The rep's id is read from the auth cache once, when the view model is built, so this
    // instance keeps that value for its whole life.
    viewModel { IxlaVikViewModel(get(), get(), get(), get(), get(), get<AuthCache>().bdrId, get()) }
}
