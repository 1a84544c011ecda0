/*
 * Runs three survey tasks through the app's own screens. The test first posts a free-text survey
 * and a numeric survey to a BackendStandIn seeded with today's route. The rep signs in, syncs,
 * checks in at a customer from the route, and starts each survey from its card in the Tasks tab.
 * The choice survey and the free-text survey are finished, and the stored free-text answer is
 * checked for surrounding spaces. SyncActivity then runs the upload, and the backend's recorded
 * answers are compared as exact JSON. The numeric survey, opened after the sync, is used only to
 * check its character counter.
 */
package com.priratra.ontap.tasks

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.survey.datasource.SubTaskApi
import com.priratra.ontap.texts
import com.google.gson.JsonParser
import com.priratra.beesforce.R
import com.priratra.ontap.AppApplication
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.auth.opens
import com.priratra.ontap.auth.startedUntil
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
import java.net.URI

/**
 * Surveys answered on the visit (a choice picked, words typed), each started from its card in the customer's
 * Tasks tab, reach the backend at the next sync, as SyncActivity runs it. A tall screen lays out the tab's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"], qualifiers = "w400dp-h1600dp")
class SurveyUploadJobTest {

    @Test
    fun aSurveyAnsweredYesAndOneAnsweredInWordsArePostedAtTheNextSync() {
        // AppApplication is the type the shared helpers require.
        val app = ApplicationProvider.getApplicationContext<AppApplication>()
        // A second survey on the visit, with one question answered in the rep's own words.
        post("v1/tasks-bff/tasks", """{"id": "task-survey-2", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Cooler notes", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "SURVEY", "category": "EXECUTION",
            "taskTemplateId": "template-3", "taskStatus": "AVAILABLE", "order": 3, "coins": 5, "subTasks": [{"id": "question-text-1",
            "title": "What is in the cooler?", "isRequired": true, "responseType": "FREETEXT", "options": null}]}""")
        post("v1/tasks-bff/tasks", """{"id": "task-survey-3", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Crate count", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "SURVEY", "category": "EXECUTION",
            "taskTemplateId": "template-4", "taskStatus": "AVAILABLE", "order": 4, "coins": 5, "subTasks": [{"id": "question-number-1",
            "title": "How many crates?", "isRequired": true, "responseType": "NUMERIC", "options": null}]}""")
        // Checked in at account-1 from the route's card, the customer's Tasks tab lists both surveys.
        val tab = tasksTab(checkInFromTheRoute(app, "Bar do Zé", -23.5506, -46.6334))
        // The name must match exactly one card's text, since startFromItsCard uses single().
        val survey = survey(tab, "Cooler survey")
        val root = survey.window.decorView
        idleUntil { views(root, RadioButton::class.java).isNotEmpty() }
        views(root, RadioButton::class.java).first { it.text == "Yes" }.performClick()
        // The first shown BFButton moves past the only question; finish then waits for the dialog.
        views(root, BFButton::class.java).first { it.isShown }.performClick()
        finish(survey)
        // The second survey: the words typed, then the continue button.
        val notes = survey(tab, "Cooler notes")
        idleUntil { notes.findViewById<EditText>(R.id.editText_input_field) != null }
        println("the free-text question shows: ${texts(notes.window.decorView)}")
        // The spaces around the words are typed on purpose: the stored answer asserted below has
        // them trimmed.
        notes.findViewById<EditText>(R.id.editText_input_field).setText("  Lager and cider, all cold  ")
        notes.findViewById<View>(R.id.button_input_field).performClick()
        finish(notes)
        // A lambda, so each call queries SubTaskApi again while idleUntil polls.
        val stored = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<SubTaskApi>().getSubTaskAnswers("task-survey-2", "account-1") } }
        idleUntil { stored().isNotEmpty() }
        val typed = stored()
        println("the free-text answer stored: $typed")
        // Checked before the sync, so a failure here points to storing and not to uploading.
        assertEquals(listOf("question-text-1" to listOf("Lager and cider, all cold")), typed.map { it.subTaskId to it.answer })

        // Returns once the sync stage has been IN_PROGRESS and then left it, or once SyncActivity
        // is finishing.
        syncOnScreen(app)

        val posted = JsonParser.parseString(URI("${address}v1/tasks-facade/tasks-facade").toURL().readText())
        println("the stand-in's survey answers now hold: $posted")
        // The answers are filtered by taskId, because the collection can hold other tasks'
        // entries.
        val answer = posted.asJsonArray.map { it.asJsonObject }.single { it["taskId"].asString == "task-survey-1" }
        assertEquals("SURVEY_UPDATE", answer["taskAction"].asString)
        // The JSON text is compared exactly, so field order and the absence of spaces both matter.
        assertEquals("[{\"subTaskId\":\"question-1\",\"answers\":[\"Yes\"]}]", answer["subTaskAnswers"].toString())
        val words = posted.asJsonArray.map { it.asJsonObject }.single { it["taskId"].asString == "task-survey-2" }
        assertEquals("[{\"subTaskId\":\"question-text-1\",\"answers\":[\"Lager and cider, all cold\"]}]", words["subTaskAnswers"].toString())

        // A numeric question: the rep taps into the field (it takes focus) and types; the counter follows.
        val count = survey(tab, "Crate count")
        idleUntil { count.findViewById<EditText>(R.id.editText_input_field) != null }
        // The field takes focus before the text is set, as a tap would give it.
        count.findViewById<EditText>(R.id.editText_input_field).apply { requestFocus(); setText("12") }
        // The counter shows the typed length over the limit: "12" is 2 characters, giving "2/10".
        assertEquals("2/10", count.findViewById<TextView>(R.id.textView_char_counter).text.toString())
    }

    /** The survey named [name], started from its card in the Tasks [tab]: SurveyActivity, as TaskClickHandler opens it. */
    private fun survey(tab: View, name: String): SurveyActivity {
        startFromItsCard(tab, name)
        val opened = startedUntil(tab.context.applicationContext as AppApplication) { s -> s.any { it.opens(SurveyActivity::class.java) } }
        return Robolectric.buildActivity(SurveyActivity::class.java, opened.single { it.opens(SurveyActivity::class.java) }).setup().get()
    }

    /** Past the last question, the finish dialog's Finish stores the survey done. */
    private fun finish(survey: SurveyActivity) {
        // The finish dialog appears only past the last question, so reaching it shows every answer
        // was accepted.
        idleUntil { survey.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = survey.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        views(dialog.requireView(), TextView::class.java).first { it.text == survey.getString(R.string.subtask_finish_dialog_finish_button) }.performClick()
        // The activity finishing is taken as the sign that the finish step has run.
        idleUntil { survey.isFinishing }
    }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var address: String

        @BeforeClass @JvmStatic fun startBackend() {
            // todaysSeed writes a temporary copy of the seed with the route moved to today, so the
            // route screen lists the seeded visits.
            backend = BackendStandIn(todaysSeed())
            address = backend.start(0)
            System.setProperty("backend.url", address)
            // signin.user sets the user the sign-in uses; it must match the rep the seeded route
            // belongs to.
            System.setProperty("signin.user", "bdr-1")
        }

        @AfterClass @JvmStatic fun stopBackend() {
            // pruneWork drops finished WorkManager records before the backend stops; result.get()
            // blocks until the prune is done.
            WorkManager.getInstance(ApplicationProvider.getApplicationContext()).pruneWork().result.get()
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
        }
    }
}
