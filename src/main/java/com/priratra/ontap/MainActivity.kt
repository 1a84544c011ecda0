/*
 * Hosts the app's entry screen. It installs a splash screen chosen by API level, binds view model
 * LiveData to observer classes and registers result launchers. It then resumes or clears
 * in-progress flows and either launches the auth check or sets surveyState. It also requests the
 * phone-number permissions, and syncPhoneNumber reads the device number and hands its digits to
 * the view model. onCreate is bracketed by TraceMachine calls, and onStart and onStop report to
 * ApplicationStateMonitor.
 */
package com.priratra.ontap

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.auth2.AuthManagerApi
import app.drawable.DrawableType
import app.drawable.DrawableTypeResolver
import app.fragment.result.FragmentResultHandler
import app.main.ActivityResultHandler
import app.main.CheckAuthLauncher
import app.main.CoverageObserver
import app.main.LocationPermissionCallback
import app.main.MainStateObserver
import app.main.MainViewModel
import app.main.NavigationObserver
import app.main.NavigationObserver2
import app.main.PhonePermissionCallback
import app.main.SplashPreDrawListener
import app.main.SwitchObserver
import app.main.TaskStateObserver
import app.main.ToggleObserver
import app.main.UpdateObserver
import app.main.ViewModelGuard
import com.priratra.beesforce.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import lifecycle.FragmentCallbacks
import navigation.NavigationContract
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import routing.Router
import splashscreen.SplashScreenApi31
import splashscreen.SplashScreenHandler

@Instrumented
class MainActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Resolved lazily on first access, which happens in onCreate after super.onCreate.
     */
    val viewModel: MainViewModel by viewModel()

    val eventTracker: AuthManagerApi by inject()
    val journeyRepository: NavigationContract by inject()
    val phoneRepository: FragmentCallbacks by inject()
    val consentRepository: FragmentResultHandler by inject()
    @JvmField val router = inject<Router>()

    // Tracing state is not kept by this activity.
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * Both launchers are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authManagerLauncher: ActivityResultLauncher<Intent>
    lateinit var secondIntentResultLauncher: ActivityResultLauncher<Intent>

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Opens a trace that TraceMachine.exitMethod closes at the end of onCreate.
        TraceMachine.startTracing("MainActivity")
        TraceMachine.enterMethod(null, "MainActivity#onCreate", null)

        // API 31 and above use SplashScreenApi31; older versions use SplashScreenHandler.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            SplashScreenApi31(this)
        else SplashScreenHandler(this)

        // Installed before super.onCreate and setContentView, so the splash is in place before the
        // layout appears.
        splashScreen.installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The splash stays on screen for as long as the ViewModelGuard condition reports true.
        splashScreen.setKeepOnScreenCondition(ViewModelGuard(this))

        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(this, content)
        )

        // The background image comes from the resolver's default drawable type rather than from
        // the layout.
        val screenBottom = findViewById<ImageView>(R.id.background)
        screenBottom.setImageResource(
            DrawableTypeResolver.getDrawableRes(DrawableType.Special.Default)
        )

        // Registered in onCreate, before the activity reaches STARTED, as
        // registerForActivityResult requires.
        authManagerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LocationPermissionCallback(this)
        )

        secondIntentResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )

        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is at least STARTED and is removed on destroy.
        viewModel.morningOverviewHiddenState.observe(this, NavigationObserver(0, this))

        viewModel.morningOverviewShownState.observe(this, UpdateObserver(0, this))

        viewModel.loadingState.observe(this, ToggleObserver(0, this))

        viewModel.errorState.observe(this, NavigationObserver2(0, this))

        viewModel.syncState.observe(this, TaskStateObserver(0, this))

        viewModel.tokenState.observe(this, CoverageObserver(0, this))

        viewModel.phoneDialogState.observe(this, SwitchObserver(0, this))

        viewModel.surveyState.observe(this, MainStateObserver(0, this))

        // Ongoing flows are restored first, and then the photo, selneDor and survey-answer
        // managers are cleared; this runs on every onCreate, including recreation.
        exitRouteJustificationOngoing()
        exitMelreRioOngoing()
        clearMultiplePhotosAndJustifications()

        viewModel.instabugManager.start()

        val checkAuthLauncher = CheckAuthLauncher(viewModel)
        // On a device that fails the security check, the auth check is not launched; the
        // observer of surveyState blocks access instead.
        if (viewModel.appSecurityLock.isSecure) {
            checkAuthLauncher.invoke()
        } else {
            viewModel.surveyState.value = true
        }

        viewModel.refreshInProgress = true

        // Requested only when either permission is missing; PhonePermissionCallback handles the
        // result.
        if (!hasPhoneNumberPermission()) {
            val permissions = arrayOf(
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_PHONE_STATE
            )
            permissionLauncher.launch(permissions)
        }

        TraceMachine.exitMethod()
    }

    /**
     * restore(true) runs only when the repository reports the end-route justification as ongoing.
     */
    private fun exitRouteJustificationOngoing() {
        val endRouteJustification = viewModel.endRouteJustification
        if (endRouteJustification.repository.isEndRouteJustificationOngoing()) {
            endRouteJustification.restorer.restore(true)
        }
    }

    /**
     * onRestore is invoked before restorer.restore(true), and neither runs unless selneDor is
     * ongoing.
     */
    private fun exitMelreRioOngoing() {
        val selneDor = viewModel.selneDor
        if (selneDor.repository.isSelneDorOngoing()) {
            selneDor.onRestore.invoke()
            selneDor.restorer.restore(true)
        }
    }

    private fun clearMultiplePhotosAndJustifications() {
        viewModel.multiplePhotosManager.clearAction.invoke()
        viewModel.selneDorManager.clearAction.invoke()
        viewModel.surveyAnswerManager.clearAction.invoke()
    }

    /**
     * True only if both READ_PHONE_NUMBERS and READ_PHONE_STATE are granted; a single grant gives
     * false.
     */
    fun hasPhoneNumberPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_NUMBERS
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        Log.d("PHONE_NUMBER", "Has permissions to access phone number: $hasPermission")

        return hasPermission
    }

    /**
     * As a property initializer it is registered during construction, ahead of onCreate, which
     * registerForActivityResult allows.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PhonePermissionCallback(this)
    )

    fun syncPhoneNumber() {
        var phoneNumber = ""
        val subscriptionManager =
            getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // The line1Number fallback runs only below Android 13 and only when the list is null; an
        // empty list, or a null list on Android 13 and above, leaves the number empty.
        val subscriptions = subscriptionManager.activeSubscriptionInfoList
            ?: if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                phoneNumber = telephonyManager.line1Number ?: ""
                null
            } else null

        // The number of the last active subscription wins.
        subscriptions?.forEach { subscription ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Below Android 13 SubscriptionInfo.number is read; from Android 13
                // SubscriptionManager.getPhoneNumber is used instead.
                phoneNumber = subscription.number ?: ""
            } else {
                phoneNumber = subscriptionManager.getPhoneNumber(subscription.subscriptionId)
            }
        }

        Log.d("PHONE_NUMBER", "BDR phone number: $phoneNumber")

        // Keeps digits only, e.g. "+1 (555) 010-0199" becomes "15550100199"; an empty number is
        // still sent as "".
        val locallyFilteredPhoneNumber = phoneNumber.filter { Character.isDigit(it) }
        viewModel.sendBdrPhoneNumber(locallyFilteredPhoneNumber)
    }

    override fun onStart() {
        super.onStart()
        // Reports activity start and stop to the monitor so it can tell foreground from
        // background.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
