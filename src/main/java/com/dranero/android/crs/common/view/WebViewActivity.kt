/*
 * Shows a web page in a WebView under a toolbar, taking the URL and title from the launching
 * intent's "WebViewUrl" and "WebViewTitle" extras, with a fixed support URL and a string resource
 * as fallbacks. onCreate builds the binding by hand before any lazy view property is read, because
 * each of them reads binding. The back key first steps back through the WebView's history and
 * leaves the activity only when there is no page to return to. The toolbar's up action calls
 * onBackPressed directly, so it closes the activity without looking at the web history.
 */
package com.dranero.android.crs.common.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity

import androidx.viewbinding.ViewBindings
import app.quaterix.ui.NavigationClickListener
import app.ui.binding.ToolbarBinding
import app.webview.WebViewLinkClient
import config.ConfigCache
import ui.bindings2.WebViewBinding

class WebViewActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate; reading any lazy view property before then throws because
     * this is still uninitialized.
     */
    private lateinit var binding: WebViewBinding

    private val toolbar by lazy {
        binding.layoutBinding.toolbar as Toolbar
    }

    private val toolbarTitle by lazy {
        binding.layoutBinding.toolbarHeaderTitle as TextView
    }

    private val webView by lazy {
        binding.webView
    }

    val progressBar by lazy {
        binding.progressBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflateBinding()
        progressBar.isVisible = true
        setContentView(binding.root)

        toolbar.setNavigationOnClickListener(NavigationClickListener(3, this))

        with(this) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        toolbarTitle.text = getString(R.string.section_webview_title)

        // A missing extras bundle or a missing "WebViewTitle" key both fall back to the string
        // resource.
        toolbarTitle.text = intent.extras?.getString("WebViewTitle") ?: getString(R.string.section_webview_title)

        // The user agent and JavaScript setting are applied before loadUrl so that they already
        // hold for the first request.
        webView.settings.userAgentString = ConfigCache.generalConfiguration.userAgent.toString()
        webView.settings.javaScriptEnabled = true
        val defaultUrl = "https://support.example/hc/en-us"
        webView.loadUrl(intent.extras?.getString("WebViewUrl") ?: defaultUrl)

        webView.webViewClient = WebViewLinkClient(this)
    }

    // Inflates the layout and binds its children, failing on the first one that is missing
    private fun inflateBinding(): WebViewBinding {
        // Inflated with no parent, so the root gets no layout params from a container;
        // setContentView attaches it afterwards.
        val rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        val includeToolbar = ViewBindings.findChildViewById<View>(rootView, R.id.include_toolbar) as View?
            ?: missingView(rootView, R.id.include_toolbar)
        val toolbarBinding = ToolbarBinding.bind(includeToolbar)
        val foundWebView = ViewBindings.findChildViewById<View>(rootView, R.id.webView) as WebView?
            ?: missingView(rootView, R.id.webView)
        val foundProgressBar = ViewBindings.findChildViewById<View>(rootView, R.id.webViewProgressBar) as ProgressBar?
            ?: missingView(rootView, R.id.webViewProgressBar)
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        return WebViewBinding(rootView as LinearLayout, toolbarBinding, foundWebView, foundProgressBar)
    }

    /**
     * Returns Nothing, so each elvis branch above type-checks and the bound views are non-null.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is consumed only while the WebView has history; otherwise it goes to the
            // default handling, which finishes the activity.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
