package app.profile

import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.getAllAccounts() {

    withContext(dispatcherIo) {
        // Fetched on the IO dispatcher, so the value is posted.
        accounts.postValue(getAccountsUseCase.invoke())
    }
}

/** getAllAccounts as a task Java callers launch through CoroutineScopes. */
class GetAllAccountsCoroutine(private val viewModel: ProfileViewModel) : app.di.SuspendTask {
    override suspend fun run() = viewModel.getAllAccounts()
}
