/*
 * Lists orders in a RecyclerView and returns the tapped one to its caller. onCreate inflates and
 * binds the layout by hand, sets up the toolbar, attaches the adapter, starts loading orders and
 * observes the result. onOrdersSelected puts the chosen order in the result intent and finishes.
 * The view model is kept in OrderUseCaseHolder.factory across recreation and cleared in onDestroy
 * only when the activity is not changing configuration.
 */
package com.dranero.android.crs.features.welnono.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.lists.OrderPreviewAdapter
import ui.bindings2.RecyclerConstraintBinding
import app.di2.OrderUseCaseHolder
import app.result2.ViewModelFactory
import listeners.OnOrdersListener
import app.prirorex.ui.DispatchingObserver
import app.ui.binding.ToolbarBinding
import app.ticket2.WelnoNoOrderListViewModel

import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.model.welnono.Orders

import kotlinx.coroutines.launch

class WelnoNoOrderListActivity : BaseActivity(), OnOrdersListener {

    private lateinit var binding: RecyclerConstraintBinding
    /**
     * Built at construction, before onCreate, so it already exists when the list is configured.
     */
    @JvmField internal val adapter = OrderPreviewAdapter(this, this)

    /**
     * Lazy so binding is read only after getBinding assigns it; touching these before
     * setContentView(getBinding()) throws on the lateinit.
     */
    private val toolbar: Toolbar by lazy { binding.includeToolbar.toolbar as Toolbar }
    private val titleView: TextView by lazy { binding.includeToolbar.toolbarHeaderTitle as TextView }
    private val viewModel: WelnoNoOrderListViewModel by lazy { getOrderListViewModel() }

    override fun onOrdersSelected(order: Orders) {
        val resultIntent = Intent()
            .apply {
                putExtra("key_order_selected", order)
            }

        // The caller reads the order under "key_order_selected".
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding())
        setSupportActionBar(toolbar)
        // Finishing here sets no result, so the caller gets RESULT_CANCELED.
        toolbar.setNavigationOnClickListener{ finish() }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        titleView.text = (getString(R.string.title_toolbar_order_list_activity))

        getWidgetList().apply {
            setHasFixedSize(true)
            adapter = this@WelnoNoOrderListActivity.adapter
        }

        // Runs in the view model's scope, so the load is tied to the view model's life, not this
        // activity's.
        viewModel.viewModelScope.launch {
            viewModel.getOrders()
        }

        viewModel.orders.observe(this, DispatchingObserver(4, this))
    }

    private fun getOrderListViewModel(): WelnoNoOrderListViewModel {
        // The view model is stored in OrderUseCaseHolder.factory and built only while that is
        // null. After that, every call returns the stored one, whichever activity instance asks,
        // until the screen is destroyed for good and the stored one is dropped.
        if (OrderUseCaseHolder.factory == null) {
            OrderUseCaseHolder.factory =
                ViewModelProvider(this, ViewModelFactory(WelnoNoOrderListViewModel(OrderUseCaseHolder.orderUseCase))).get(
                    WelnoNoOrderListViewModel::class.java
                )
        }

        // Non-null here because the branch above fills it when empty.
        return OrderUseCaseHolder.factory!!
    }

    override fun onDestroy() {
        // During rotation the stored model is kept so the recreated activity reuses it and its
        // loaded orders.
        if (!isChangingConfigurations) {
            OrderUseCaseHolder.factory = null
        }
        super.onDestroy()
    }

    private fun getWidgetList() = binding.recyclerOrdersPreviewCard
    /**
     * Each required child is checked in turn; missingId names the one absent. Example: toolbar
     * found but recycler missing gives a message naming recyclerOrdersPreviewCard.
     */
    private fun getBinding(): View {
        val view = layoutInflater.inflate(R.layout.activity_dynamic_forms_order_list, null, false)
        var missingId = R.id.include_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerOrdersPreviewCard)
            if (recyclerView != null) {
                // Assumes the layout root is a ConstraintLayout; the binding needs it as its root.
                val root = view as ConstraintLayout
                binding = RecyclerConstraintBinding(root, toolbarBinding, recyclerView)

                return root
            }
            missingId = R.id.recyclerOrdersPreviewCard
        }
        // A required child of the layout is absent
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
