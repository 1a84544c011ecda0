/*
 * Saves the selected justification on the current page's task and moves the pager forward. It
 * returns early when the fragment has no justification, no option is selected or there is no
 * activity. The task is stamped with local time, marked JUSTIFIED and unsynced, and saved in a
 * coroutine while the page advances at once.
 */
package justification2

import app.di.CoroutineScopes
import app.survey.task.TaskStatus
import app.melrerio.viewmodel.saveJustificationContinuation
import com.priratra.ontap.tasks.melrerio.MelreRioFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class JustifyNextAction(
    private val fragment: MelreRioFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.justification == null) return
        val justification = fragment.melreRioAdapter.selectedItem?.description ?: return
        val act = fragment.melreRioActivity ?: return
        // Only when a next page exists: with 3 pages, pages 0 and 1 advance and page 2 does
        // nothing.
        if (act.currentPage() < act.getViewPagerSize() - 1) {
            act.viewModel?.trackJustificationAnswer(act.currentPage())
            act.viewModel?.let { viewModel ->
                val index = act.currentPage()
                viewModel.getCurrentTasks()?.get(index)?.let { task ->
                    task.justification = justification
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    task.executedDate = formatter.format(LocalDateTime.now())
                    task.taskStatus = TaskStatus.JUSTIFIED
                    task.isSynced = false
                    CoroutineScopes.scopeOf(viewModel)
                        .launch { viewModel.saveJustificationContinuation(task) }
                }
            }
            act.goToPage(act.currentPage() + 1)
        }
    }
}
