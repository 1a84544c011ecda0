/*
 * Contract to start locale handling, get or set the Locale, and report whether it is enabled.
 */
package app.locale2

import java.util.Locale

interface LocaleSettings {

  fun start()
  fun getLocale(): Locale
  fun setLocale(locale: Locale)
  fun isEnabled(): Boolean
}
