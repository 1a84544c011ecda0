package app.profile

import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.getAllAccounts() {

    withContext(dispatcherIo) {
        // Fetched on the IO dispatcher, so the value is posted.
        accounts.postValue(getAccountsUseCase.invoke())
    }
}
