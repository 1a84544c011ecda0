/*
 * Shows the offline screen that AuthActivity starts when there is no connection. onCreate inflates
 * the layout and checks that five required child views exist. It keeps the try-again button and
 * the app-info text in a NoConnectionBinding. It fills that text from an HTML string resource
 * formatted with the version name and the view model's country code, and passes clicks on the
 * button to TryAgainClickListener. If any required view is absent, a NullPointerException naming
 * its resource is thrown instead of showing the screen.
 */
package com.priratra.ontap.auth.ui

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.auth3.CountryCodeViewModel
import authui.TryAgainClickListener
import binding.NoConnectionBinding
import com.priratra.beesforce.R
import app.config.AppVersionInfo
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class NoConnectionActivity : AppCompatActivity(), TraceFieldInterface {
    // Tracing state is not kept by this activity.
    override fun _nr_setTrace(trace: Trace?) {
    }

    private val viewModel by viewModel<CountryCodeViewModel>()
    private lateinit var binding: NoConnectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("NoConnectionActivity")
        TraceMachine.enterMethod(null, "NoConnectionActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_no_connection, null, false)
        // Look up the required views; the first one missing is reported after the loop.
        var missingId = R.id.btn_try_again
        // The do/while(false) works as a block that can be left with break. Before each lookup,
        // missingId is set to the ID about to be checked, so a failed lookup exits with the
        // missing ID. For example, if txt_message is absent, the loop breaks at that lookup and
        // the error names R.id.txt_message. The container, message and title views are only
        // checked for presence and are not stored.
        do {
            val btnTryAgain = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
            missingId = R.id.container_info
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.textView_appInfo
            val textAppInfo = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.txt_message
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = R.id.txt_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            val root = view as ConstraintLayout
            binding = NoConnectionBinding(root, btnTryAgain, textAppInfo)
            setContentView(root)
            // The country code from the view model is combined with the app version to give the
            // string inserted into R.string.app_info.
            val countryCode = viewModel.getCountryCodeUseCase()
            val userCountryCode: String = AppVersionInfo.longFormattedVersionName(this, countryCode)
            val htmlAsString = getString(R.string.app_info, userCountryCode)
            // The resource holds HTML markup, so it is parsed into styled text; COMPACT mode
            // separates block elements with single line breaks.
            val htmlAsSpanned = Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_COMPACT)
            binding.textAppInfo.text = htmlAsSpanned
            binding.btnTryAgain.setOnClickListener(TryAgainClickListener(this))
            TraceMachine.exitMethod()
            return
        } while (false)
        // Reached only through a break, with missingId holding the first required view that was
        // not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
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
