/*
 * Inflates the compensation screen, binds its views by hand, then wires back navigation and the
 * sync control before starting a data load on the profile view model. Data moves one way: the view
 * model publishes live values and observers built around this activity react to them. onCreate
 * requests the item data once and observes items and KPI types. onResume observes the
 * days-since-last-sync values and then requests that count, so it is refreshed each time the
 * screen returns.
 */
package com.priratra.ontap.profile.views.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.sync.DalnoZo
import com.google.android.material.tabs.TabLayout

import app.ui.callbacks.OrderFilterShimmerKpiTypesOrRangeObserver

import app.orders.list.UiEventObserver

import java.util.ArrayList

import app.dalnozo.DalnoZoViewModel

import app.profile.DordeRiaViewModel

import app.profile.callbacks.DordeRiaQuantityDaysHandler
import app.profile.callbacks.DordeRiaSyncButtonAction
import app.profile.callbacks.DordeRiaSyncResultHandler

import databinding.VariableCompensationBinding
import app.evnenor.DordeRiaModel

import events.EventObserver

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class DordeRiaActivity : BaseRefreshTokenActivity() {
    lateinit var binding: VariableCompensationBinding
    val profileViewModel: DordeRiaViewModel by viewModel()
    val compensationViewModel: DalnoZoViewModel by viewModel()
    var lastUpdateTime = 0L

    val items = ArrayList<DordeRiaModel>()
    var initialized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_variable_compensation, null, false)
        // Binds the required child views, failing with the id of the first one that is missing
        run bind@{
            // missingId is reassigned before each lookup so the exception names the exact view
            // that failed; iv_header_bg and tv_header_title are only checked for presence and are
            // not passed into the binding.
            var missingId = R.id.dalnoZo
            val dalnoZo = ViewBindings.findChildViewById<DalnoZo>(view, R.id.dalnoZo)
            if (dalnoZo != null) {
                missingId = R.id.ic_back_to_profile
                val icBackToProfile = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_back_to_profile)
                if (icBackToProfile != null) {
                    missingId = R.id.iv_header_bg
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_header_bg) != null) {
                        missingId = R.id.tabLayout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                        if (tabLayout != null) {
                            missingId = R.id.tv_header_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_header_title) != null) {
                                missingId = R.id.viewPager
                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                if (viewPager != null) {
                                    binding = VariableCompensationBinding(
                                        view as ConstraintLayout,
                                        dalnoZo, icBackToProfile, tabLayout, viewPager
                                    )
                                    return@bind
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(missingId)
                )
            )
        }
        // binding is lateinit and only assigned on the return@bind path; every other path throws,
        // so it is always set here.
        setContentView(binding.root)

        pendingRequestId = "DordeRiaActivity"

        // The intent's "userName" extra is written into currencyCode before getData runs; if the
        // extra is absent the value becomes null.
        profileViewModel.currencyCode.value = intent.getStringExtra("userName")

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        profileViewModel.dordeRiaItemsLive.observe(this, OrderFilterShimmerKpiTypesOrRangeObserver(2, this))
        profileViewModel.kpiTypesLive.observe(this, UiEventObserver(1, this))

        binding.icBackToProfile.setOnClickListener { finish() }

        // The sync control is reset before its click listener is attached, so every new screen
        // starts from the control's initial state.
        binding.dalnoZo.apply {
            resetState()
            setOnSyncButtonClickListener(DordeRiaSyncButtonAction(this@DordeRiaActivity))
        }

        val viewModel = profileViewModel
        // Runs getData on the view model's dispatcher inside viewModelScope, so the work continues
        // if the activity is recreated and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = { viewModel.getData() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so each return to the screen adds another pair of observers
        // to the same lifecycle owner.
        profileViewModel.daysSinceLastSyncLive.observe(
            this,
            EventObserver(DordeRiaQuantityDaysHandler(this))
        )
        profileViewModel.daysSinceLastSyncStateLive.observe(
            this,
            EventObserver(
                DordeRiaSyncResultHandler(this)
            )
        )

        val viewModel = profileViewModel
        // Launched after both observers are attached, so the handlers are already listening when
        // the new count and its state are posted.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = { viewModel.getNumberOfDaysSinceLastSync() }
        )
    }


    companion object {
        const val defaultValue = 0
    }

}
