/*
 * Hosts the task history screen. It reads four ids from the launching intent and places a
 * TaskHistoryFragment in the container view, passing the ids under the same keys. Without an
 * account id it logs an error and finishes. Without a poc or challenge id it leaves the container
 * empty.
 */
package com.priratra.ontap.tasks.taskhistory

import android.os.Bundle
import androidx.fragment.app.commit
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import app.ui.binding3.FragmentContainerBinding
import org.koin.android.ext.android.inject

class TaskHistoryActivity : BaseRefreshTokenActivity() {

    private val logger by inject<ILogger>()

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here because the commit below reads binding.fragmentContainer.id.
        FragmentContainerBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }
        // The elvis branch runs when this block yields null. That happens only when accountId is
        // null, since otherwise the inner let ends in an if statement and yields Unit.
        intent.let {
            val accountId = it.getStringExtra("ACCOUNT_ID")
            val visitId = it.getStringExtra("VISIT_ID_BUNDLE")
            val pocId = it.getStringExtra("POC_ID_BUNDLE")
            val challengeId = it.getStringExtra("CHALLENGE_ID_BUNDLE")
            // Only a missing account id is reported; missing poc or challenge ids just show nothing
            accountId?.let { id ->
                val fragment = if (pocId == null || challengeId == null) null
                else TaskHistoryFragment().also { fragment ->
                    fragment.arguments = Bundle().also { bundle ->
                        bundle.putString("ACCOUNT_ID", id)
                        // visitId is not checked and may be stored as null.
                        bundle.putString("VISIT_ID_BUNDLE", visitId)
                        bundle.putString("POC_ID_BUNDLE", pocId)
                        bundle.putString("CHALLENGE_ID_BUNDLE", challengeId)
                    }
                }
                if (fragment != null) {
                    // replace swaps out any fragment already in the container and tags the new one
                    // TASK_HISTORY.
                    supportFragmentManager.commit {
                        replace(
                            binding.fragmentContainer.id,
                            fragment,
                            "TASK_HISTORY"
                        )
                    }
                }
            }
        } ?: kotlin.run {
            // The Throwable only carries the message to the logger; nothing is shown before
            // finish.
            logger.e("TASK_HISTORY", "It was not possible to show the Task History", Throwable("Account Id is null"))
            finish()
        }
    }
}
