/*
 * Starts Firebase when the object is constructed. If COACH_BUZZ_FEATURE_FLAG is on, it then
 * requests the FCM registration token asynchronously, and MultiCallbackListener writes the token
 * into the SessionState. Finally it sets Crashlytics data collection from a config flag.
 */
package app.startup

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.featureflags.FeatureFlags
import features.ConfigFlagKey
import features.FeatureFlagKey
import app.segment.Registrar as TokenAttacher
import app.network4.SessionState

internal class CrashlyticsInitializer(
    applicationContext: Context,
    private val featureFlags: FeatureFlags,
    firebaseTokenInformation: SessionState,
) : TokenAttacher {

    override fun attach(firebaseTokenInformation: SessionState) {
        // With the flag off, no token is requested, so firebaseToken keeps whatever value it
        // already had.
        if (featureFlags.isFeatureEnabled(FeatureFlagKey.COACH_BUZZ_FEATURE_FLAG)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                MultiCallbackListener(firebaseTokenInformation)
            )
        }
    }

    init {
        // This must run first, because the getInstance calls below need the default FirebaseApp.
        FirebaseApp.initializeApp(applicationContext)
        attach(firebaseTokenInformation)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
            featureFlags.isFeatureEnabled(ConfigFlagKey.CRASHLYTICS_ENABLE_AUTO_DATA_COLLECTION)
        )
    }
}
