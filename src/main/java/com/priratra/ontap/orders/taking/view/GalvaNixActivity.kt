/*
 * Hosts the order-taking screen: it inflates the layout by hand, builds the binding from views it
 * looks up, reads account and visit data from the intent, and places one of two fragments into the
 * container. A boolean extra picks the fragment. When it is true, the account list fragment is
 * used. Otherwise the category fragment is used, and each id and name is taken from the visit's
 * account first and falls back to the account model. The fragment is added only when none with the
 * same tag exists. Tracing brackets onCreate, and onStart and onStop report the activity's state
 * to ApplicationStateMonitor.
 */
package com.priratra.ontap.orders.taking.view

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.visit2.VisitModel
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.google.android.material.appbar.MaterialToolbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import databinding.ActivityOrderTakingBinding
import androidx.viewbinding.ViewBindings as ViewFinder

@Instrumented
class GalvaNixActivity : AppCompatActivity(), TraceFieldInterface {

    lateinit var binding: ActivityOrderTakingBinding

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("GalvaNixActivity")
        TraceMachine.enterMethod(null, "GalvaNixActivity#onCreate", null)
        super.onCreate(
            savedInstanceState
        )
        // The layout is inflated with no parent and is not attached, so the root gets its layout
        // parameters only when setContentView is called below.
        val view = layoutInflater.inflate(R.layout.activity_order_taking, null, false)
        // Each required child view is looked up in the same way: a missing ID throws a
        // NullPointerException that names the resource, so a layout mismatch fails during
        // onCreate.
        val closeButton = ViewFinder.findChildViewById<ImageView>(view, R.id.close_screen_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_screen_button))
        // The root must be a ConstraintLayout, or this cast throws. It is passed twice to the
        // binding constructor, once as the root and once as a named field.
        val layout = view as ConstraintLayout
        val containerView = ViewFinder.findChildViewById<FragmentContainerView>(view, R.id.order_taking_fragment_container_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.order_taking_fragment_container_view))
        val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, R.id.order_taking_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.order_taking_toolbar))
        binding = ActivityOrderTakingBinding(layout, closeButton, layout, containerView, toolbar)
        setContentView(layout)
        binding.closeScreenButton.setOnClickListener { finish() }

        // The safe cast gives null when the extra is absent or holds another Parcelable type, so
        // both model and visitModel may be null from here on.
        val model = intent.getParcelableExtra<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
        val visitModel = intent.getParcelableExtra<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
        // The default is false, so an intent without this extra gets the category fragment.
        val isPriroRexOrder = intent.getBooleanExtra("IS_BDR_CLIENTS_EXTRA", false)

        val clientFragment: Fragment = if (isPriroRexOrder) {
            GalvaNixPriroRexListFragment()
        } else {
            // Visit data wins over the account model. For example, with visitModel null and model
            // set, all four arguments come from model. With both null, all four are null.
            GalvaNixCategoryFragment.newInstance(visitModel?.account?.beesAccountId ?: model?.beesAccountId,
                visitModel?.accountId ?: model?.accountId,
                visitModel?.account?.accountName ?: model?.accountName,
                visitModel?.account?.displayId() ?: model?.displayId())
        }

        // The tag is the chosen fragment's class name, so each of the two fragments has its own
        // fixed tag.
        val tag = if (isPriroRexOrder) GalvaNixPriroRexListFragment::class.java.name else GalvaNixCategoryFragment::class.java.name

        // After the activity is recreated, the fragment manager has already restored a fragment
        // with this tag, so the new clientFragment built above is discarded and no duplicate is
        // stacked.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(binding.orderTakingFragmentContainerView.id, clientFragment, tag)
            transaction.commit()
        }
        // Pairs with the enterMethod call at the start of onCreate.
        TraceMachine.exitMethod();
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
