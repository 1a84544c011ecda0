/*
 * Builds the sales-representative screen: onCreate inflates the layout, checks that each required
 * child view exists, wraps the root, container and toolbar in a DualLinearLayoutBinding, then sets
 * up the toolbar and starts observing in lifecycleScope. The toolbar views, the repository and the
 * view model are lazy, so each is resolved on first use. The toolbar properties read binding, so
 * they must not be touched before onCreate assigns it. A missing view stops creation with an
 * exception naming that view's resource.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.di2.DependencyLocator as ServiceLocator
import app.result2.ViewModelFactory
import app.support5.observeSelreLio
import app.ui.binding.ToolbarBinding
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.customview.BeesLoading
import selrelio.service.SalesRepresentativeService as SelreLioRepository
import app.registry.ModuleRegistry
import contactus.SelreLioViewModel
import kotlinx.coroutines.launch
import ui.bindings2.DualLinearLayoutBinding

class SelreLioActivity : BaseActivity() {

    lateinit var binding: DualLinearLayoutBinding

    /**
     * Reads binding on first access, so using this before onCreate assigns binding throws, because
     * binding is lateinit.
     */
    private val toolbar: Toolbar by lazy { binding.layoutBinding.toolbar as Toolbar }
    private val toolbarTitle: TextView by lazy { binding.layoutBinding.toolbarHeaderTitle as TextView }

    private val repository by lazy {
        // The located object is cast to the repository type, so a registry entry of another type
        // fails here with a ClassCastException.
        ServiceLocator.get(SelreLioRepository::class.java, ModuleRegistry.state) as SelreLioRepository
    }
    internal val viewModel: SelreLioViewModel by lazy {
        val factoryVM = SelreLioViewModel(repository)
        // ViewModelProvider returns the instance already stored for this activity when one exists,
        // so the freshly built view model is used only when none is stored yet, as on first
        // creation.
        ViewModelProvider(this, ViewModelFactory(factoryVM)).get(SelreLioViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sales_representatives, null, false)
        // Every required child view must exist; otherwise the first missing id is reported
        var missingId = R.id.containerSelreLio
        val container: LinearLayout? = ViewBindings.findChildViewById(view, R.id.containerSelreLio)
        if (container != null) {
            missingId = R.id.include_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.include_toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding.bind(toolbarView)
                missingId = R.id.ratingServiceProgress
                // The loading view and the subtitle are only checked for presence; neither is kept
                // in the binding.
                if (ViewBindings.findChildViewById<BeesLoading>(view, R.id.ratingServiceProgress) != null) {
                    missingId = R.id.subtitleTextView
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitleTextView) != null) {
                        val root = view as LinearLayout
                        binding = DualLinearLayoutBinding(root, container, toolbarBinding)
                        setContentView(root)

                        toolbar.setNavigationOnClickListener { finish() }
                        setSupportActionBar(toolbar)
                        supportActionBar?.let { actionBar ->
                            actionBar.setDisplayShowTitleEnabled(false)
                            actionBar.setDisplayHomeAsUpEnabled(true)
                        }

                        toolbarTitle.text = getString(R.string.customer_support_sales_representative_title)
                        // The coroutine is tied to the activity lifecycle and is cancelled when
                        // the activity is destroyed.
                        lifecycleScope.launch {
                            observeSelreLio()
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a nested check fails; missingId then holds the id of the first view
        // not found, e.g. R.id.include_toolbar when the container exists but the toolbar include
        // does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true tells the framework that up navigation was handled.
        onBackPressed()
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
