/*
 * Koin bindings: one ConversationComponent built on the app context, and LocationViewModel
 * instances built on it.
 */
package location

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Because the client is a single, every LocationViewModel shares one set of location listeners.
 */
val locationModule = module {
    single { ConversationComponent(androidContext()) }
    viewModel { LocationViewModel(get()) }
}
