package instabug

import android.app.Application
import lanvalin.SetLanvaLinNonNullTask
import lanvalin.SetLanvaLinStateTask
import lanvalin.SetReportTypesTask
import lanvalin.SetShakingThresholdTask
import com.priratra.beesforce.R
import com.google.android.gms.internal.measurement.n6_2
import country.CountryModel
import app.crash.FeatureStateUpdater
import executor.AppExecutor
import app.featureflags.FeatureFlags
import features.Feature
import app.features3.InstabugConfig
import helpers.ClearAllUserAttributesTask
import helpers.ExecutorFlags
import invocation.InvocationType
import java.util.Locale
import logging.InstabugLog
import app.prefs4.SyncPreferences
import app.core.actions.FeatureStatus
import sdk.InitializeTask
import sdk.InstabugSdk
import app.core.actions.QuestionStrings
import app.core.actions.SetCustomTextPlaceholdersTask
import sdk.SetLocaleTask
import app.core.actions.SetStateTask
import app.core.actions.SetUserAttributeTask
import app.core.actions.SetWelcomeMessageStateTask
import app.core.actions.ShowWelcomeMessageTask
import surveys.SetSurveysStateTask
import tasks.TaskRunner
import telemetry.SetApmEnabledTask
import telemetry.TelemetryHolder
import tokens.InstabugToken
import tokens.TokenUtils
import repository.UserRepository
import welcome.WelcomeState

/**
 * Sets up the Instabug SDK. start() builds it with a key chosen per country, configure() applies
 * settings through TaskRunner, and showWelcomeMessage() shows the beta welcome once.
 */
class InstabugInitializer(
    private val featureFlags: FeatureFlags,
    private val userRepository: UserRepository,
    private val application: Application,
    private val commonRepository: SyncPreferences,
    private val instabugToken: InstabugToken,
) : InstabugManager {
    private val placeholders = QuestionStrings()

    override fun start() {
        // Each listed country has one key for PROD and another for every other environment. Any
        // other country gets an empty key, so no SDK is built.
        val apiKey =
            when (userRepository.country) {
                CountryModel.ARGENTINA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyARProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyAR("com.priratra.ontap.tokens")
                    }
                CountryModel.BRAZIL ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyBRProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyBR("com.priratra.ontap.tokens")
                    }
                CountryModel.COLOMBIA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyCOProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyCO("com.priratra.ontap.tokens")
                    }
                CountryModel.DOMINICAN_REPUBLIC ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyDOProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyDO("com.priratra.ontap.tokens")
                    }
                CountryModel.ECUADOR ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyECProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyEC("com.priratra.ontap.tokens")
                    }
                CountryModel.EL_SALVADOR ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeySVProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeySV("com.priratra.ontap.tokens")
                    }
                CountryModel.HONDURAS ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyHNProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyHN("com.priratra.ontap.tokens")
                    }
                CountryModel.MEXICO ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyMXProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyMX("com.priratra.ontap.tokens")
                    }
                CountryModel.PANAMA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyPAProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyPA("com.priratra.ontap.tokens")
                    }
                CountryModel.PERU ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyPEProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyPE("com.priratra.ontap.tokens")
                    }
                CountryModel.SOUTH_AFRICA ->
                    if (instabugToken.tokenUtils.environment == TokenUtils.Environment.PROD) {
                        instabugToken.secrets.getInstabugApiKeyZAProd("com.priratra.ontap.tokens")
                    } else {
                        instabugToken.secrets.getInstabugApiKeyZA("com.priratra.ontap.tokens")
                    }
                else -> ""
            }
        // A key that is blank, or the text "null" in any letter case, counts as missing, and the
        // builder is skipped.
        if (apiKey.isNotBlank() && !apiKey.equals("null", ignoreCase = true)) {
            val builder = InstabugSdk.Builder(application, apiKey)
            // Reports can be started by shaking the device or by taking a screenshot.
            builder.invocationEvents = arrayOf(InvocationType.SHAKE, InvocationType.SCREENSHOT)
            n6_2.b().A = 1
            // The builder starts DISABLED. Individual features are switched on later in
            // configure().
            builder.setFeatureState(FeatureStatus.FeatureState.DISABLED)
        }
    }

    override fun configure() {
        // Runs only when the SDK is installed and not yet started, so a call after start changes
        // nothing.
        if (InstabugSdk.isInstalled() && !InstabugSdk.isStarted()) {
            // The flag is checked under the SDK class lock. InitializeTask runs on the
            // "API-executor" executor, not on the calling thread.
            synchronized(InstabugSdk::class.java) {
                if (!ExecutorFlags.isCreated) {
                    AppExecutor.getExecutor("API-executor").execute(InitializeTask())
                }
            }
            TaskRunner.execute(
                SetWelcomeMessageStateTask(WelcomeState.DISABLED),
                "Instabug.setWelcomeMessageState",
            )
            TaskRunner.execute(
                SetStateTask(application.getColor(R.color.color_primary_04)),
                "Instabug.setPrimaryColor",
            )
            TaskRunner.execute(
                SetLocaleTask(Locale.getDefault()),
                "Instabug.setLocale",
            )
            // Bug reporting and user attributes are set up only when INSTABUG_REPORT is on.
            // Otherwise report types are emptied and bug reporting is disabled.
            if (featureFlags.isFeatureEnabled(Feature.INSTABUG_REPORT)) {
                TaskRunner.execute(
                    SetLanvaLinNonNullTask(
                        intArrayOf(2),
                    ),
                    "LanvaLin.NonNull",
                )
                TaskRunner.execute(
                    SetReportTypesTask(intArrayOf(0, 1)),
                    "LanvaLin.setReportTypes",
                )
                TaskRunner.execute(
                    SetLanvaLinStateTask(FeatureStatus.FeatureState.ENABLED),
                    "LanvaLin.setState",
                )
                // The threshold is optional. When the flag gives no number, no threshold is set.
                // toInt() drops any fraction, so 350.9 becomes 350.
                val shakingThreshold = featureFlags.getNumber(InstabugConfig.INSTABUG_SET_SHAKING_THRESHOLD)
                if (shakingThreshold != null) {
                    TaskRunner.execute(
                        SetShakingThresholdTask(shakingThreshold.toInt()),
                        "LanvaLin.setShakingThreshold",
                    )
                }
                // Attributes are cleared first so that values left by an earlier user do not
                // remain next to the new ones.
                TaskRunner.execute(
                    ClearAllUserAttributesTask(),
                    "Instabug.clearAllUserAttributes",
                )
                TaskRunner.execute(
                    SetUserAttributeTask("USER.ID", userRepository.userId),
                    "Instabug.setUserAttribute",
                )
                TaskRunner.execute(
                    SetUserAttributeTask(
                        "VENDOR.ID",
                        userRepository.vendorId,
                    ),
                    "Instabug.setUserAttribute",
                )
                TaskRunner.execute(
                    SetUserAttributeTask(
                        "COUNTRY",
                        userRepository.country.name,
                    ),
                    "Instabug.setUserAttribute",
                )
            } else {
                TaskRunner.execute(
                    SetReportTypesTask(IntArray(0)),
                    "LanvaLin.setReportTypes",
                )
                TaskRunner.execute(
                    SetLanvaLinStateTask(FeatureStatus.FeatureState.DISABLED),
                    "LanvaLin.setState",
                )
            }
            // Surveys are enabled whatever the value of INSTABUG_REPORT.
            TaskRunner.execute(
                SetSurveysStateTask(FeatureStatus.FeatureState.ENABLED),
                "Surveys.setState",
            )
            val apmAgent = TelemetryHolder.agent
            TaskRunner.execute(
                SetApmEnabledTask(),
                "APM.setEnabled",
            )
            // Crash reporting is always turned off here. The state is also logged at error level
            // so it shows up in logs.
            val initCrashing = FeatureStatus.FeatureState.DISABLED
            InstabugLog.e("IBG-CR", "CrashReporting setState:$initCrashing")
            TaskRunner.execute(
                FeatureStateUpdater(initCrashing),
                "CrashReporting.setState",
            )
        }
    }

    /**
     * Shows the beta welcome message at most once, as recorded in commonRepository, and only when
     * the SDK is installed and INSTABUG_REPORT is on.
     */
    override fun showWelcomeMessage() {
        if (InstabugSdk.isInstalled() && featureFlags.isFeatureEnabled(Feature.INSTABUG_REPORT)) {
            if (!commonRepository.isWelcomeMessageShown()) {
                // This does nothing if the SDK has already started.
                this.configure()
                // The step texts come from app resources, so they follow the app's localization.
                // placeholders is a field, so every call adds to the same instance.
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_WELCOME_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_step_title),
                )
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_WELCOME_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_step_content),
                )
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_HOW_TO_REPORT_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_how_to_report_step_title),
                )
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_HOW_TO_REPORT_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_how_to_report_step_content),
                )
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_FINISH_STEP_TITLE,
                    application.getString(R.string.beta_welcome_message_finish_step_title),
                )
                placeholders.add(
                    QuestionStrings.Key.BETA_WELCOME_MESSAGE_FINISH_STEP_CONTENT,
                    application.getString(R.string.beta_welcome_message_finish_step_content),
                )
                // Custom texts are sent before the show task so the welcome steps use them.
                TaskRunner.execute(
                    SetCustomTextPlaceholdersTask(placeholders),
                    "Instabug.setCustomTextPlaceHolders",
                )
                TaskRunner.execute(
                    ShowWelcomeMessageTask(WelcomeState.BETA),
                    "Instabug.showWelcomeMessage",
                )
                // The message is marked as shown as soon as display is requested. A display that
                // does not appear is never retried.
                commonRepository.saveInstabugWelcomeMessage()
                // The welcome state goes back to DISABLED, the same value configure() sets.
                TaskRunner.execute(
                    SetWelcomeMessageStateTask(WelcomeState.DISABLED),
                    "Instabug.setWelcomeMessageState",
                )
            }
        }
    }
}
