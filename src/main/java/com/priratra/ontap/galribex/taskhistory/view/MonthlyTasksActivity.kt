/*
 * Hosts the task history screen: the activity reads optional account and visit models and a title
 * from its intent, binds a layout with a custom header and a fragment container, and places a task
 * history fragment in the container. The fragment receives ids taken from the visit, with the
 * account model as fallback. onCreate must find both views before anything is shown.
 */
package com.priratra.ontap.galribex.taskhistory.view

import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.ui.binding.ToolbarBinding
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment
import androidx.viewbinding.ViewBindings as ViewFinder
import app.visit2.VisitModel

class MonthlyTasksActivity : BaseRefreshTokenActivity() {

    /**
     * Assigned in onCreate only once both required views are found, so it is never read before
     * then.
     */
    private lateinit var binding: ToolbarBinding

    /**
     * Stays null when the extra is absent or is not an AccountModel, because the safe cast yields
     * null.
     */
    private val accountModel: AccountModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }

    private val visitModel: VisitModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }

    /**
     * Falls back to the task history string resource when the intent carries no title.
     */
    private val screenName: String by lazy {
        intent.getStringExtra("SCREEN_NAME_EXTRA")
            ?: getString(R.string.details_card_task_history)
    }

    /**
     * Closes the screen directly, just as the header's back action does.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the view
        val view = layoutInflater.inflate(R.layout.activity_monthly_tasks, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.customActionBarHeader
        // Each lookup moves missingId on to the next view, so the exception names whichever view
        // was absent.
        val header: CustomActionBarHeader? =
            ViewFinder.findChildViewById(view, R.id.customActionBarHeader)
        if (header != null) {
            missingId = R.id.fragmentContainerView
            val container: FragmentContainerView? =
                ViewFinder.findChildViewById(view, R.id.fragmentContainerView)
            if (container != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                val layout = view as ConstraintLayout
                binding = ToolbarBinding(layout, header, container, 0)
                setContentView(layout)

                // Set the custom header and add a listener track
                // for back icon clicks
                with(binding.toolbarContainer as CustomActionBarHeader) {
                    this.title = screenName
                    this.setOnBackPressedAction {
                        finish()
                    }
                }

                // The visit's accountId wins whenever it is set. For example, a visit with no
                // accountId and no account model gives "".
                val accountIdBundle =
                    if (visitModel?.accountId != null) visitModel?.accountId else accountModel?.accountId
                        ?: ""
                // With no visit model the fragment gets an empty visit id.
                val visitIdBundle = visitModel?.visitId ?: ""
                // Built by the same rule as the account id, so both arguments always hold the same
                // value.
                val pocIdBundle =
                    if (visitModel?.accountId != null) visitModel?.accountId else accountModel?.accountId
                        ?: ""

                // Get the fragment that will be appearing on the container
                val taskHistoryFragment: Fragment = TaskHistoryRevampFragment()
                taskHistoryFragment.arguments = Bundle().apply {
                    putString("ACCOUNT_ID", accountIdBundle)
                    putString("VISIT_ID_BUNDLE", visitIdBundle)
                    putString("POC_ID_BUNDLE", pocIdBundle)
                }

                // replace swaps out any fragment already in the container and tags the new one
                // "MONTHLY_TASKS".
                supportFragmentManager.commit {
                    replace(
                        (binding.toolbarHeaderTitle as FragmentContainerView).id,
                        taskHistoryFragment,
                        "MONTHLY_TASKS"
                    )
                }
                // Returning here skips the throw below, which runs only when a view lookup failed.
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
