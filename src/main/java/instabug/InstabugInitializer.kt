/*
 * Picks an SDK API key from the user's country and the build environment, builds the Instabug SDK
 * in a disabled state, and later switches on bug reporting, surveys and APM while keeping crash
 * reporting off. start() must run first. configure() and showWelcomeMessage() both check
 * InstabugSdk.isBuilt() and do nothing until the SDK is built. configure() runs its body only
 * while the SDK is not enabled, so calls made after it has enabled the SDK do nothing.
 * showWelcomeMessage() calls configure() itself, then reads and writes a saved flag so that the
 * beta welcome is shown only while that flag is unset.
 */
package instabug

import android.app.Application
import com.instabug.apm.APM
import com.instabug.bug.BugReporting
import com.instabug.bug.invocation.Option
import com.priratra.beesforce.R
import com.instabug.library.LogLevel
import app.auth.Country as CountryModel
import com.instabug.crash.CrashReporting
import app.featureflags.FeatureFlags
import app.features3.InstabugReportFlag as Feature
import app.features3.InstabugConfig
import com.instabug.library.invocation.InstabugInvocationEvent as InvocationType
import java.util.Locale
import com.instabug.library.util.InstabugSDKLogger as InstabugLog
import app.prefs4.SyncPreferences
import com.instabug.library.Feature as FeatureStatus
import com.instabug.library.Instabug as InstabugSdk
import com.instabug.library.InstabugCustomTextPlaceHolder as QuestionStrings
import com.instabug.survey.Surveys
import tokens.TokenConfigA as InstabugToken
import tokens.TokenUtils
import repository.UserRepository
import com.instabug.library.ui.onboarding.WelcomeMessage.State as WelcomeState

/**
 * Sets up the Instabug SDK. start() builds it with a key chosen per country, configure() applies
 * settings through the SDK's API, and showWelcomeMessage() shows the beta welcome once.
 */
class InstabugInitializer(
    private val featureFlags: FeatureFlags,
    private val userRepository: UserRepository,
    private val application: Application,
    private val commonRepository: SyncPreferences,
    private val instabugToken: InstabugToken,
) : InstabugManager {
    /**
     * One text holder shared across calls. It is filled only in showWelcomeMessage() and passed to
     * the SDK there.
     */
    private val placeholders = QuestionStrings()

    override fun start() {
        // Each listed country has two keys: one for the PROD environment and one for every other
        // environment. For example, BRAZIL in PROD uses getInstabugApiKeyBRProd, and BRAZIL in any
        // other environment uses getInstabugApiKeyBR. Every getter receives the same string
        // argument. Any country not listed gets an empty key.
        val apiKey =
            when (userRepository.getCountry()) {
                CountryModel.ARGENTINA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyARProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyAR("com.priratra.ontap.tokens")
                    }
                CountryModel.BRAZIL ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyBRProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyBR("com.priratra.ontap.tokens")
                    }
                CountryModel.COLOMBIA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyCOProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyCO("com.priratra.ontap.tokens")
                    }
                CountryModel.DOMINICAN_REPUBLIC ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyDOProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyDO("com.priratra.ontap.tokens")
                    }
                CountryModel.ECUADOR ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyECProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyEC("com.priratra.ontap.tokens")
                    }
                CountryModel.EL_SALVADOR ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeySVProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeySV("com.priratra.ontap.tokens")
                    }
                CountryModel.HONDURAS ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyHNProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyHN("com.priratra.ontap.tokens")
                    }
                CountryModel.MEXICO ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyMXProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyMX("com.priratra.ontap.tokens")
                    }
                CountryModel.PANAMA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyPAProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyPA("com.priratra.ontap.tokens")
                    }
                CountryModel.PERU ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyPEProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyPE("com.priratra.ontap.tokens")
                    }
                CountryModel.SOUTH_AFRICA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Flavor.PROD) {
                        instabugToken.secrets.getInstabugApiKeyZAProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyZA("com.priratra.ontap.tokens")
                    }
                else -> ""
            }
        // A blank key or the text "null" in any letter case is rejected, so the SDK is never
        // built. This covers unlisted countries. With no SDK built, configure() and
        // showWelcomeMessage() later do nothing.
        if (apiKey.isNotBlank() && !apiKey.equals("null", ignoreCase = true)) {
            val builder = InstabugSdk.Builder(application, apiKey)
            // Shaking the device or taking a screenshot are set as the events that invoke the SDK.
            builder.setInvocationEvents(InvocationType.SHAKE, InvocationType.SCREENSHOT)
            builder.setSdkDebugLogsLevel(LogLevel.ERROR)
            // The SDK is built in the DISABLED state, so it stays off until configure() calls
            // enable().
            builder.build(FeatureStatus.State.DISABLED)
        }
    }

    override fun configure() {
        // The isEnabled check lets this block run only while the SDK is off. After enable() on the
        // next line, later calls skip the whole block.
        if (InstabugSdk.isBuilt() && !InstabugSdk.isEnabled()) {
            InstabugSdk.enable()
            // The SDK's own welcome is turned off here. showWelcomeMessage() shows the beta
            // welcome explicitly instead.
            InstabugSdk.setWelcomeMessageState(WelcomeState.DISABLED)
            InstabugSdk.setPrimaryColor(application.getColor(R.color.color_primary_04))
            InstabugSdk.setLocale(Locale.getDefault())
            // When the report flag is on, bug and feedback reports are offered with the email
            // field hidden, and user attributes are set. When the flag is off, the report types
            // are set to an empty list and bug reporting is disabled.
            if (featureFlags.isFeatureEnabled(Feature.INSTABUG_REPORT)) {
                BugReporting.setOptions(Option.EMAIL_FIELD_HIDDEN)
                BugReporting.setReportTypes(BugReporting.ReportType.BUG, BugReporting.ReportType.FEEDBACK)
                BugReporting.setState(FeatureStatus.State.ENABLED)
                // The threshold is optional. When the flag gives no number, no threshold is set.
                val shakingThreshold = featureFlags.getIntegerVariable(InstabugConfig.INSTABUG_SET_SHAKING_THRESHOLD)
                if (shakingThreshold != null) {
                    BugReporting.setShakingThreshold(shakingThreshold.toInt())
                }
                // Existing attributes are cleared first, so only the current user's ID, vendor ID
                // and country stay attached to reports.
                InstabugSdk.clearAllUserAttributes()
                InstabugSdk.setUserAttribute("USER.ID", userRepository.getUserId())
                InstabugSdk.setUserAttribute("VENDOR.ID", userRepository.getVendorId())
                InstabugSdk.setUserAttribute("COUNTRY", userRepository.getCountry().name)
            } else {
                BugReporting.setReportTypes()
                BugReporting.setState(FeatureStatus.State.DISABLED)
            }
            // Surveys and APM are switched on whatever the report flag says.
            Surveys.setState(FeatureStatus.State.ENABLED)
            APM.setEnabled(true)
            // Crash reporting is always set to DISABLED here, and the chosen state is logged
            // before it is applied.
            val initCrashing = FeatureStatus.State.DISABLED
            InstabugLog.e("IBG-CR", "CrashReporting setState:$initCrashing")
            CrashReporting.setState(initCrashing)
        }
    }

    override fun showWelcomeMessage() {
        // Both a built SDK and the report flag are required. Otherwise nothing happens and the
        // saved flag stays unchanged.
        if (InstabugSdk.isBuilt() && featureFlags.isFeatureEnabled(Feature.INSTABUG_REPORT)) {
            if (!commonRepository.isWelcomeMessageShown()) {
                // configure() runs first so the SDK is enabled before the welcome is shown. If the
                // SDK is already enabled, this call does nothing.
                this.configure()
                // Six texts come from app string resources: a title and content for each of the
                // welcome, how-to-report and finish steps. They must be set before the holder is
                // passed to the SDK.
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_WELCOME_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_step_title),
                )
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_WELCOME_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_step_content),
                )
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_HOW_TO_REPORT_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_how_to_report_step_title),
                )
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_HOW_TO_REPORT_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_how_to_report_step_content),
                )
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_FINISH_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_finish_step_title),
                )
                placeholders.set(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_FINISH_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_finish_step_content),
                )
                InstabugSdk.setCustomTextPlaceHolders(placeholders)
                InstabugSdk.showWelcomeMessage(WelcomeState.BETA)
                // The flag is saved right after the welcome is shown, so later calls skip this
                // block.
                commonRepository.saveInstabugWelcomeMessage()
                // This puts back the DISABLED welcome state that configure() sets.
                InstabugSdk.setWelcomeMessageState(WelcomeState.DISABLED)
            }
        }
    }
}
