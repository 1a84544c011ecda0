package app.auth3

import androidx.lifecycle.ViewModel

/** The sign-in state's view model that the sync screen holds for its expired-token dialog. */
class AuthViewModel : ViewModel()
