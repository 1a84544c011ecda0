/*
 * Builds one Segment Analytics client on the first successful initialize, then identifies the
 * cached user on it. The key comes from getSegmentApiKey, which uses the cached country and the
 * token environment. For a country without a key it returns a fixed message string, and initialize
 * treats that string as "no key" and only logs. The analytics field is the shared state:
 * initialize creates it under the instance lock only while it is null and registers it as the
 * global singleton, and reset checks it before clearing the shared client. initialize needs a
 * non-null country, and reset does nothing until a client exists.
 */
package app.segment

import android.content.Context
import app.auth.Country
import auth.cache.AuthCache
import com.priratra.ontap.common.log.Logger
import com.segment.analytics.Analytics
import tokens.TokenConfigA as TokenConfig
import tokens.TokenUtils.Flavor as TokenFlavor

/**
 * authCache is read on every call for the country and user id, and segmentToken supplies both the
 * environment and the per-country key getters.
 */
class SegmentAnalyticsManager(
  val authCache: AuthCache,
  val appContext: Context,
  val segmentToken: TokenConfig
) : AnalyticsSession {

  /**
   * Null until initialize builds a client, and nothing in this class sets it back to null, so
   * later initialize calls skip the build and only identify the user again.
   */
  var analytics: Analytics? = null

  override fun initialize() {

    // Read before the lock on every call, but it only affects the key on the first build, so a
    // later country change does not replace an existing client.
    val country = authCache.getCountry()

    // Returning early means no client is built and no user is identified until a later call finds
    // a country.
    if (country == null) {
      Logger.e("Trying to initialize segment with null country")
      return
    }

    // The lock makes the null check and the build one step, so two concurrent calls on this
    // instance cannot both build and register a client.
    synchronized(this) {

      if (analytics == null) {
        val apiKey = getSegmentApiKey(country)

        // getSegmentApiKey returns this exact text for an unmapped country, so this comparison
        // must stay in step with the else branch there.
        if (apiKey != "Not found a segment api key for this country") {
          Analytics.Builder(appContext, apiKey).apply {
            trackApplicationLifecycleEvents()
            build().let {
              analytics = it
              // Registers the client as the global singleton instance. Throws if any instance was
              // registered before, including one from another SegmentAnalyticsManager.
              Analytics.setSingletonInstance(it)
            }
          }
        } else Logger.e("Not found a segment api key for this country")
      }
    }

    // This check sits outside the lock, so it also runs on calls after the first build; if the key
    // was missing, the field stays null and no user is identified.
    if (analytics != null) {
      // A blank id such as "" or "  " skips identify on this call, and a later call can identify
      // once the cache holds an id.
      if (authCache.userId().isBlank()) return
      // Throws IllegalArgumentException for an empty userId; nothing here catches it.
      Analytics.with(appContext).identify(authCache.userId())
    }
  }

  /**
   * Chooses the key by country first, then by environment: PROD calls the ...Prod getter, and
   * every other environment value calls the non-prod getter. For example, BRAZIL with PROD calls
   * getSegmentApiKeyBRProd, while BRAZIL with any other environment calls getSegmentApiKeyBR.
   * Thirteen countries are mapped.
   */
  fun getSegmentApiKey(country: Country): String {
    return when (country) {

      Country.ARGENTINA -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyARProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyAR("com.priratra.ontap.tokens")
        }
      }

      Country.BRAZIL -> {

        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyBRProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyBR("com.priratra.ontap.tokens")
        }
      }

      Country.COLOMBIA -> {

        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyCOProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyCO("com.priratra.ontap.tokens")
        }
      }

      Country.DOMINICAN_REPUBLIC -> {

        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyDOProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyDO("com.priratra.ontap.tokens")
        }
      }

      Country.ECUADOR -> {

        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyECProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyEC("com.priratra.ontap.tokens")
        }
      }

      Country.EL_SALVADOR -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeySVProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeySV("com.priratra.ontap.tokens")
        }
      }

      Country.PANAMA -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyPAProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyPA("com.priratra.ontap.tokens")
        }
      }

      Country.PERU -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyPEProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyPE("com.priratra.ontap.tokens")
        }
      }

      Country.SOUTH_AFRICA -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyZAProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyZA("com.priratra.ontap.tokens")
        }
      }

      Country.HONDURAS -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyHNProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyHN("com.priratra.ontap.tokens")
        }
      }

      Country.MEXICO -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyMXProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyMX("com.priratra.ontap.tokens")
        }
      }

      Country.TANZANIA -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyTZProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyTZ("com.priratra.ontap.tokens")
        }
      }

      // UGANDA is the last mapped country; any other Country value reaches the else branch, which
      // returns the message string that initialize checks for.
      Country.UGANDA -> {
        when (segmentToken.tokenUtils.environment) {

          TokenFlavor.PROD -> segmentToken.secrets.getSegmentApiKeyUGProd("com.priratra.ontap.tokens")

          else -> segmentToken.secrets.getSegmentApiKeyUG("com.priratra.ontap.tokens")
        }
      }

      else -> "Not found a segment api key for this country"
    }
  }

  /**
   * This runs only once this instance has built a client. It acts on the global singleton from
   * Analytics.with, which is the client this instance registered. The field is not cleared, so a
   * later initialize identifies the user again without rebuilding.
   */
  override fun reset() {
    analytics?.run {
      // Clears the persisted and cached traits of the shared client and starts a new anonymous id
      Analytics.with(appContext).reset()
    }
  }
}
