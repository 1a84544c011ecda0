package com.priratra.ontap.tasks

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import com.priratra.ontap.texts
import com.google.gson.JsonParser
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.ui.AuthActivity
import com.priratra.ontap.sync.view.SyncActivity
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import com.priratra.ontap.uitoolkit.button.BFButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import sync5.SyncStageSupplier
import task.usecases.GetTasksFromVisitUseCase
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate

/** Surveys answered on the visit (a choice picked, words typed) reach the backend at the next sync, as SyncActivity runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class SurveyUploadJobTest {

    @Test
    fun aSurveyAnsweredYesAndOneAnsweredInWordsArePostedAtTheNextSync() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        offlineSegment(app)
        // A second survey on the visit, with one question answered in the rep's own words.
        post("v1/tasks-bff/tasks", """{"id": "task-survey-2", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Cooler notes", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "SURVEY", "category": "EXECUTION",
            "taskTemplateId": "template-3", "taskStatus": "AVAILABLE", "order": 3, "coins": 5, "subTasks": [{"id": "question-text-1",
            "title": "What is in the cooler?", "isRequired": true, "responseType": "FREETEXT", "options": null}]}""")
        Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { auth -> idleUntil { auth.isFinishing } }
        sync()
        val survey = survey("task-survey-1")
        val root = survey.window.decorView
        idleUntil { views(root, RadioButton::class.java).isNotEmpty() }
        views(root, RadioButton::class.java).first { it.text == "Yes" }.performClick()
        views(root, BFButton::class.java).first { it.isShown }.performClick()
        finish(survey)
        // The second survey: the words typed, then the continue button.
        val notes = survey("task-survey-2")
        idleUntil { notes.findViewById<EditText>(R.id.editText_input_field) != null }
        println("the free-text question shows: ${texts(notes.window.decorView)}")
        notes.findViewById<EditText>(R.id.editText_input_field).setText("  Lager and cider, all cold  ")
        notes.findViewById<View>(R.id.button_input_field).performClick()
        finish(notes)
        val stored = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<SubTaskApi>().getSubTaskAnswers("task-survey-2", "account-1") } }
        idleUntil { stored().isNotEmpty() }
        val typed = stored()
        println("the free-text answer stored: $typed")
        assertEquals(listOf("question-text-1" to listOf("Lager and cider, all cold")), typed.map { it.subTaskId to it.answer })

        sync()

        val posted = JsonParser.parseString(URI("${address}v1/tasks-facade/tasks-facade").toURL().readText())
        println("the stand-in's survey answers now hold: $posted")
        val answer = posted.asJsonArray.map { it.asJsonObject }.single { it["taskId"].asString == "task-survey-1" }
        assertEquals("SURVEY_UPDATE", answer["taskAction"].asString)
        assertEquals("[{\"subTaskId\":\"question-1\",\"answers\":[\"Yes\"]}]", answer["subTaskAnswers"].toString())
        val words = posted.asJsonArray.map { it.asJsonObject }.single { it["taskId"].asString == "task-survey-2" }
        assertEquals("[{\"subTaskId\":\"question-text-1\",\"answers\":[\"Lager and cider, all cold\"]}]", words["subTaskAnswers"].toString())
    }

    /** The visit's survey, opened on SurveyActivity as a task card's click opens it (TaskClickHandler). */
    private fun survey(id: String): SurveyActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val task = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == id }
        }
        return Robolectric.buildActivity(SurveyActivity::class.java, Intent(app, SurveyActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("ACCOUNT_NAME_EXTRA", "Bar do Zé")
            .putExtra("POSITION_EXTRA", 0).putExtra("CHALLENGE_ID_EXTRA", null as String?)).setup().get()
    }

    /** Past the last question, the finish dialog's Finish stores the survey done. */
    private fun finish(survey: SurveyActivity) {
        idleUntil { survey.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = survey.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        views(dialog.requireView(), TextView::class.java).first { it.text == survey.getString(R.string.subtask_finish_dialog_finish_button) }.performClick()
        idleUntil { survey.isFinishing }
    }

    /** Opens SyncActivity as the app does after sign-in, and waits for the sync's stored stage. */
    private fun sync() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val back = { title: String -> SyncNotificationContent(Intent(app, SyncActivity::class.java), title, null) }
        val activity = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)
            .putExtra("SYNC_NOTIFICATION_INTENT", SyncNotificationIntent(back("Syncing"), back("Synced"), back("Sync failed")))).setup().get()
        val stage = { GlobalContext.get().get<SyncStageSupplier>().invoke() }
        waitFor { stage() == "IN_PROGRESS" }
        waitFor { activity.isFinishing || stage() != "IN_PROGRESS" }
        println("the sync ended: ${stage()}")
    }

    /** As idleUntil, with time enough for WorkManager's sync work. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) if (done()) return else idleUntil { true }.also { Thread.sleep(20) }
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var address: String

        @BeforeClass @JvmStatic fun startBackend() {
            // Today's route: the seeded visits fall on the day the test runs.
            val seed = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
            Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace("2026-12-15", LocalDate.now().toString()))
            backend = BackendStandIn(seed)
            address = backend.start(0)
            System.setProperty("backend.url", address)
            System.setProperty("signin.user", "bdr-1")
        }

        @AfterClass @JvmStatic fun stopBackend() {
            WorkManager.getInstance(ApplicationProvider.getApplicationContext()).pruneWork().result.get()
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}
