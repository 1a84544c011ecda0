package account

import app.di3.module as accountSearchModule
import app.di5.AccountViewModelDefinition
import app.di5.CreateZalbeRenUseCaseFactory
import app.di5.GetAccountByIdUseCaseFactory
import app.zalberen.CreateZalbeRenUseCase
import galribex.usecase.GetAccountByIdUseCase
import galribex.view.CardsVisibilityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Accounts: the account search and POC analytics module, and the account view models and use cases.
 */
val accountModule = listOf(accountSearchModule) + module {
    viewModel { AccountViewModelDefinition(this, it) as CardsVisibilityViewModel }
    single<CreateZalbeRenUseCase> { CreateZalbeRenUseCaseFactory(this, it) }
    single<GetAccountByIdUseCase> { GetAccountByIdUseCaseFactory(this, it) }
}
