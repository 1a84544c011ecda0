/*
 * Starts sign-in. In onCreate it shows a blank layout and registers a result launcher whose
 * results go to AuthResultCallback, then checks connectivity once. When online, it runs
 * StartAuthenticateCoroutine in the lifecycle scope. When offline, it starts NoConnectionActivity
 * through that launcher. The launcher has to be registered before checkConnectionAndAuthenticate
 * runs, because that method may use it straight away. Pressing back finishes with RESULT_CANCELED,
 * and onStart/onStop report visibility to ApplicationStateMonitor.
 */
package com.priratra.ontap.auth.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthManager
import app.auth3.StartAuthenticateCoroutine
import authui.AuthResultCallback
import app.coroutine.NetworkStateMonitor
import com.priratra.beesforce.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

@Instrumented
class AuthActivity : AppCompatActivity(), TraceFieldInterface {
    // Tracing state is not kept by this activity.
    override fun _nr_setTrace(trace: Trace?) {
    }


    /**
     * Resolved from Koin on first read, not when the activity is built.
     */
    internal val authManager by lazy {
        this.get<AuthManager>()
    }

    private val connectionChecker by lazy {
        this.get<NetworkStateMonitor>()
    }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var authManagerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("AuthActivity")
        TraceMachine.enterMethod(null, "AuthActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)

        // Registration has to happen during onCreate, before the activity is started, and before
        // checkConnectionAndAuthenticate can launch NoConnectionActivity with it.
        authManagerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                AuthResultCallback(this))

        checkConnectionAndAuthenticate()
        TraceMachine.exitMethod()
    }

    /**
     * The branch depends on connectivity at the moment of the call; the launched coroutine belongs
     * to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    internal fun checkConnectionAndAuthenticate() {
        (if (connectionChecker.isConnected()) {
            // User device connected to the internet, let's start the auth step.
            lifecycleScope.launch { StartAuthenticateCoroutine(this@AuthActivity).run() }
        } else {
            // User device disconnected from the internet, let's show the no internet activity.
            authManagerLauncher.launch(Intent(this, NoConnectionActivity::class.java))
        })
    }

    /**
     * Sets RESULT_CANCELED before finishing, so whoever started this activity receives a cancelled
     * result when the user backs out.
     */
    override fun onBackPressed() {
        setResult(RESULT_CODE)
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        const val RESULT_CODE = Activity.RESULT_CANCELED
    }
}
