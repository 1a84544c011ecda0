package app.pocprofileflag

/**
 * The flag of the account details sheet's newer layout; GalriBexDetailsFragment reads it through
 * its view model.
 */
interface GalriBexDetailsFeatureFlag {
    fun isEnabled(): Boolean
}
