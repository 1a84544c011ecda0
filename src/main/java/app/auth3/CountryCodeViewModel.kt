/*
 * Android view model that holds a country code supplier for the authentication screens.
 */
package app.auth3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import sync5.CountryCodeSupplier

class CountryCodeViewModel(
    application: Application,
    val getCountryCodeUseCase: CountryCodeSupplier
) : AndroidViewModel(application)
