/*
 * One object serves three unrelated callbacks and casts its single target to the type that the
 * invoked callback needs: a ticket fragment for activity results, a SessionState for the FCM token
 * task, and a task-history binding for tab titles. Only the callback that matches the target's
 * type may be used. When an order is picked, the result replaces the order preview card in the
 * fragment's dynamic form and then refreshes the view model.
 */
package app.startup

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import databinding.FragmentTaskHistoryBinding as TaskHistoryBinding
import com.priratra.beesforce.R
import app.taskhistory.ui.TaskHistoryPagerAdapter as TaskHistoryPageAdapter
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.dranero.android.crs.model.welnono.OrderPreviewCard
import com.dranero.android.crs.model.welnono.Orders
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.network4.SessionState

/**
 * Shared callback; each callback expects [target] to be of the type it works on. (A library's
 * section callback that was merged into this class is dropped; nothing of the app uses it.)
 */
internal class MultiCallbackListener(
    private val target: Any,
) : ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<String> {

    override fun onActivityResult(result: ActivityResult) {
        // The target must be a WelnoNoNewTicketFragment; any other type throws
        // ClassCastException here.
        target as WelnoNoNewTicketFragment
        val isResultOk = result.resultCode == Activity.RESULT_OK
        if (isResultOk) {
            val data: Intent? = result.data
            // An OK result must carry an Orders extra; a missing intent or a missing extra makes
            // this non-null cast fail.
            val order = data?.getSerializableExtra("key_order_selected")
                    as Orders
            // Removes the previous card so the form never holds two of them.
            target.orderPreviewView?.let {
                (target.findCachedViewById(R.id.container_dynamic_form) as LinearLayout)
                    .removeView(target.orderPreviewView)
            }

            // The id, status, deliveredBy and deliveredOn must all be non-null, or this throws.
            target.orderPreviewView = target.createOrderPreviewCard(
                OrderPreviewCard(
                    orderId = order.id!!,
                    orderStatus = order.orderStatus!!,
                    deliveredBy = order.deliveredBy!!,
                    deliveredOn = order.deliveredOn!!,
                    canChangeSelection = true
                )
            )

            target.orderPreviewView!!.binding.deliveredOnText.visibility = View.VISIBLE

            // A picked order replaces the category field and its dynamic fields.
            if (target.categoryField != null) {
                (target.findCachedViewById(R.id.container_dynamic_form) as LinearLayout)
                    .removeView(target.categoryField)
                target.removeDynamicFields()
            }

            (target.findCachedViewById(R.id.container_dynamic_form) as LinearLayout)
                .addView(target.orderPreviewView)

        } else {
            // A cancel while a card is shown relabels the card and flips its selected flag; with
            // no card, the add-order button is shown instead.
            target.orderPreviewView?.let {
                it.setTextChangeOrSelectionOrder(target.getString(R.string.previewcard_change_order))
                it.selected = !it.selected
            } ?: target.addOrderButton()
        }
        // This is always true after an OK result; after a cancel, it holds only if a card already
        // existed.
        if (target.orderPreviewView != null) {
            target.viewModel.refresh()
        }
    }

    override fun onComplete(task: Task<String>) {
        target as SessionState
        // On failure only a warning is logged, and firebaseToken keeps its old value.
        if (!task.isSuccessful) {
            Log.w("COACHBUZZ", "Fetching FCM registration token failed", task.exception)
        } else {
            val token = task.result.orEmpty()
            target.firebaseToken = token
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        target as TaskHistoryBinding
        tab.text =
            (target.viewPager.adapter as TaskHistoryPageAdapter).getTabTitle(position)
    }
}
