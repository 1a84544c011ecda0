/*
 * Checks that answering a required single-choice question and confirming the finish dialog stores
 * the answer and marks the survey task finished. Tasks are synced down from a BackendStandIn,
 * task-survey-1 is looked up for visit-1, and SurveyActivity is launched directly with it. The
 * test first presses on with no answer to see the required-question error, then picks Yes and
 * confirms. The results are read back through SubTaskApi and GetTasksFromVisitUseCase, not from
 * the screen.
 */
package com.priratra.ontap.tasks

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.survey.datasource.SubTaskApi
import app.survey.task.TaskStatus
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import app.state.SuccessState
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import com.priratra.ontap.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import task.usecases.GetTasksFromVisitUseCase
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class SurveyTaskJobTest {

    @Test
    fun aRepAnswersASurveyTaskAndItIsSavedAsDone() {
        // offlineSegment swallows the IllegalStateException thrown when an earlier class already
        // set Segment's singleton.
        offlineSegment(ApplicationProvider.getApplicationContext<StartedApplication>())
        val koin = GlobalContext.get()
        val task = runBlocking {
            withContext(Dispatchers.IO) {
                // The sync and the lookup share one IO block, so the task is listed only after the
                // download has finished.
                koin.get<SyncRepository>(named("SyncTasksRepository")).syncDownWithRetry(SyncEntity("SyncTasksRepository", SyncType.DOWN))
                val listed = koin.get<GetTasksFromVisitUseCase>()("visit-1")
                (listed as SuccessState).result.dailyTasks.first { it.id == "task-survey-1" }
            }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SurveyActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("ACCOUNT_NAME_EXTRA", "Bar One")
            .putExtra("POSITION_EXTRA", 0).putExtra("CHALLENGE_ID_EXTRA", null as String?)
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { views(root, RadioButton::class.java).isNotEmpty() }
        println("survey shows: " + texts(root))
        // The rep picks "Yes" and goes on; past the last question the finish dialog asks to confirm.
        // The question is required: going on with no answer shows the error and stays on it.
        val next = views(root, BFButton::class.java).first { it.isShown }
        next.performClick()
        // A condition that is always true makes idleUntil run exactly one 100 ms looper step,
        // which is enough for the click's effects to show.
        idleUntil { true }
        assertTrue(root.findViewById<View>(R.id.textView_error).isShown)
        // No dialog may be open yet, so the failed attempt did not reach the finish step.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })
        views(root, RadioButton::class.java).first { it.text == "Yes" }.performClick()
        next.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        println("dialog shows: " + texts(dialog.requireView()))
        // The Finish button is matched by its string resource, so the test follows the app's text.
        views(dialog.requireView(), TextView::class.java).first { it.text == activity.getString(R.string.subtask_finish_dialog_finish_button) }.performClick()
        // Each poll blocks on Dispatchers.IO until the use case reports task-survey-1 as FINISHED.
        idleUntil { runBlocking { withContext(Dispatchers.IO) { finishedTask(koin)?.taskStatus == TaskStatus.FINISHED } } }
        val (answers, done) = runBlocking { withContext(Dispatchers.IO) {
            koin.get<SubTaskApi>().getSubTaskAnswers("task-survey-1", "account-1") to finishedTask(koin)
        } }
        println("stored: $answers, task: $done")
        // Exactly one answer is expected, for question-1 with the single value Yes.
        assertEquals(listOf("question-1" to listOf("Yes")), answers.map { it.subTaskId to it.answer })
        assertEquals(TaskStatus.FINISHED, done?.taskStatus)
    }




    /**
     * Returns null if the state is not SuccessState or the task is missing, so polling keeps going
     * instead of throwing.
     */
    private fun finishedTask(koin: org.koin.core.Koin) = runBlocking {
        (koin.get<GetTasksFromVisitUseCase>()("visit-1") as? SuccessState)?.result?.dailyTasks?.firstOrNull { it.id == "task-survey-1" }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * freshStartup clears the startup state left by earlier classes before the app starts in
         * this one.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            freshStartup()
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            // The address is only published as a property, because the test reads results through
            // Koin rather than from the backend.
            System.setProperty("backend.url", backend.start(0))
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            freshStartup()
        }
    }
}
