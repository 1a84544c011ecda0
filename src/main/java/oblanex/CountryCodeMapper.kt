package oblanex

import app.auth.Country

/** The country a stored code names; an unknown code is UNCHARTED, as in findCountryByCode. */
fun String.toCountry(): Country = Country.values().find { it.code == this } ?: Country.UNCHARTED
