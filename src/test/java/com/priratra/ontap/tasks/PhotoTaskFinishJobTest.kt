/*
 * Follows the photo task past the camera to its end. Next opens the confirmation, Finish queues
 * ResizePhotoWorker and stores the task FINISHED, and the photo upload then sends the file to the
 * backend's file service. openTask syncs and opens the task screen, openCamera adds the card tap,
 * and finish drives Next and Finish; each test combines these. Other tests check that Finish with
 * no photo, or with one of two photos, queues no resize and leaves the task AVAILABLE. One more
 * checks that the leave question survives a recreate. One backend serves the class, but the
 * two-photo test swaps in its own and restores the shared address afterwards.
 */
package com.priratra.ontap.tasks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.state.SuccessState
import app.survey.task.TaskStatus
import app.taskphoto.TaskImageLocalDataSource
import app.visit2.VisitModel
import app.visit2.VisitType
import com.google.gson.JsonParser
import com.google.android.material.card.MaterialCardView
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.tasks.common.utils.TasksFileProvider
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskConfirmationFragment
import com.priratra.ontap.tasks.worker.ResizePhotoWorker
import com.priratra.ontap.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import status.VisitStatus
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import task.usecases.GetTasksFromVisitUseCase
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import javax.imageio.ImageIO

/** The photo task finished: Next opens its confirmation, Finish resizes the photo and stores the task FINISHED. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class, PhotoDecoder::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class PhotoTaskFinishJobTest {

    @Test
    fun aRepTakesThePhotoAndFinishesTheTask() {
        val (activity, camera) = openCamera()
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg", photoFile())
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        val root = activity.window.decorView
        idleUntil { "All photos taken" in texts(root) }
        finish(activity)
        // Waits until at least one resize request exists and each one has reached a final state,
        // so either a succeeded or a failed run ends the wait.
        idleUntil { resizeWork().let { it.isNotEmpty() && it.all { work -> work.state.isFinished } } }
        println("after Finish: " + texts(root))
        val work = resizeWork()
        println("the resize work: $work; stored: ${storedPhotos()}")
        // Exactly one resize work request, and it succeeded. A failed run would show FAILED here.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
        // The status is read back through the use case after the work has run, not taken from the
        // screen.
        val task = storedTask()
        println("the task: ${task.taskStatus}, executed ${task.executedDate}")
        assertEquals(TaskStatus.FINISHED, task.taskStatus)
        // The next sync's upload, as SyncExecutor runs it: the photo's file goes to the file service, its url is kept.
        val size = photoFile().length()
        // The file's length is taken before this call so it can be compared with what the file
        // service received. The photo repository is fetched by its Koin name and its upload is run
        // directly.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<SyncRepository>(named("SyncTaskPhotosRepository")).syncUpWithRetry() }
        // The backend lists each upload it received as a JSON array of objects carrying size and
        // url.
        val files = JsonParser.parseString(URI("${address}api/force-file-service/upload-stream").toURL().readText())
        println("the stand-in got the files $files; stored: ${storedPhotos()}")
        val file = files.asJsonArray.single().asJsonObject
        assertEquals(size, file["size"].asLong)
        // The photo row must now hold the url the file service answered with.
        assertEquals(file["url"].asString, storedPhotos().single().url)
    }

    @Test
    fun finishingWithNoPhotoTakenLeavesTheTaskOpen() {
        val activity = openTask()
        finish(activity)
        // Nothing is expected to appear, so there is no condition to wait on. Twenty idle passes
        // with 50 ms sleeps give about one second for any background work that Finish might have
        // started.
        repeat(20) { idleUntil { true }.also { Thread.sleep(50) } }
        println("after Finish with no photo: " + texts(activity.window.decorView))
        // No resize was queued and the task stayed AVAILABLE, so Finish with no photo does not
        // finish the task.
        assertEquals(emptyList<Any>(), resizeWork())
        assertEquals(TaskStatus.AVAILABLE, storedTask().taskStatus)
    }

    @Test
    fun finishingWithOneOfTwoPhotosTakenLeavesTheTaskOpen() {
        // Adds a second photo, photo-2, to task-photo-1 by rewriting the end of its photo list. If
        // the seed's text does not contain the search string, replace changes nothing, and the
        // screen would ask for only one photo.
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, Files.readString(Path.of("stubs/backend/seed.json")).replace(""""taskId": "task-photo-1"}]""",
            """"taskId": "task-photo-1"}, {"photoRecognitionId": "photo-2", "title": "Side of the cooler", "irTaskConfigId": "ir-config-1", "taskId": "task-photo-1"}]"""))
        // A separate backend for this test only; the class's backend keeps running in the
        // meantime.
        val twoPhotos = BackendStandIn(seed)
        // The app is pointed at the two-photo backend before the task is opened and synced.
        System.setProperty("backend.url", twoPhotos.start(0))
        try {
            val (activity, camera) = openCamera()
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg", photoFile())
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
            // With two photos required, one capture gives the partial count rather than All photos
            // taken.
            idleUntil { "1 of 2 photos taken" in texts(activity.window.decorView) }
            assertTrue("1 of 2 photos taken" in texts(activity.window.decorView))
            // WorkManager outlives the test's application: an earlier test's resize work stays listed.
            val earlier = resizeWork()
            finish(activity)
            repeat(20) { idleUntil { true }.also { Thread.sleep(50) } }
            // The comparison is with the earlier list, not with an empty one: Finish must add no
            // resize work of its own.
            assertEquals(earlier, resizeWork())
            assertEquals(TaskStatus.AVAILABLE, storedTask().taskStatus)
        } finally {
            twoPhotos.stop()
            System.setProperty("backend.url", address)
        }
    }

    @Test
    fun leavingWithEveryPhotoTakenAsksFirstAndTheTurnedScreenShowsNoEmptyQuestion() {
        val (activity, camera) = openCamera()
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg", photoFile())
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        idleUntil { "All photos taken" in texts(activity.window.decorView) }
        // Back, with every photo taken, raises the leave question instead of closing the screen.
        activity.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Leave this task?" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The screen turned is made again: the question, whose Leave could no longer clear the photos, is not shown empty.
        activity.recreate()
        repeat(5) { idleUntil { true } }
        // Only dialogs still showing after the rebuild are checked.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }
        println("turned, the dialogs shown: $shown")
        // all() is true on an empty list, so this also passes when no dialog is showing. It fails
        // only when a showing dialog lacks the question.
        assertTrue(shown.all { "Leave this task?" in it })
    }

    @After fun resetProcess() {
        freshStartup()
        // FileProvider's static sCache maps each authority to its roots. Replacing it makes the
        // next test's provider resolve against that test's files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    /**
     * The photo file for subtask photo-1 under the current application's files dir.
     */
    private fun photoFile() = File(ApplicationProvider.getApplicationContext<StartedApplication>().filesDir,
        "tasks/multiple_photos_photo-1.jpeg")

    private fun storedPhotos() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<TaskImageLocalDataSource>().selectAllTaskImageBySubTaskId(listOf("photo-1"))
    }

    /** The synced photo task opened from the visit, and the camera it opens from its card (as PhotoTakenJobTest). */
    private fun openCamera(): Pair<MultiplePhotosTaskActivity, Intent> {
        // The same setup as openTask, followed by the card tap that starts the camera for a
        // result.
        val activity = openTask()
        views(activity.window.decorView, MaterialCardView::class.java).first().performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return activity to shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun openTask(): MultiplePhotosTaskActivity {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        offlineSegment(app)
        // Created by hand so the task's content Uri resolves. The !! fails at once if no provider
        // is declared for AUTHORITY.
        Robolectric.buildContentProvider(TasksFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA)!!)
        syncDown("SyncTasksRepository", "SyncTaskPhotosRepository")
        // The task model is read back after the sync, so the intent carries the task as the use
        // case returns it.
        val task = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-1" }
        }
        val account = AccountModel("account-1", null, "Bar One", null, null, null, null, null, null, null, null,
            challengeId = "challenge-1", deliveryScheduleId = "", deliveryWindows = null)
        val visit = VisitModel("visit-1", "visit-1", "bdr-1", "account-1", account, "dc-1", null, 1f, VisitStatus.OPEN,
            VisitType.PLANNED, LocalDate.now(), null, null, null, null, null, null, null, null)
        val intent = Intent(app, MultiplePhotosTaskActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("VISIT_MODEL_EXTRA", visit).putExtra("POSITION_EXTRA", 1)
        val activity = Robolectric.buildActivity(MultiplePhotosTaskActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Returns only once a photo card is laid out, so callers can tap it.
        idleUntil { views(root, MaterialCardView::class.java).isNotEmpty() }
        return activity
    }

    /** Next, then the confirmation's Finish. */
    private fun finish(activity: MultiplePhotosTaskActivity) {
        // Tapping panel_button is expected to bring up MultiplePhotosTaskConfirmationFragment,
        // which is waited for next.
        activity.findViewById<android.view.View>(R.id.panel_button).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MultiplePhotosTaskConfirmationFragment } }
        val confirmation = activity.supportFragmentManager.fragments.first { it is MultiplePhotosTaskConfirmationFragment }.requireView()
        println("the confirmation: " + texts(confirmation))
        assertTrue(texts(confirmation).containsAll(listOf("Finish the task?", "Finish")))
        // Clicks the first TextView in the confirmation whose text is exactly Finish.
        views(confirmation, TextView::class.java).first { it.text == "Finish" }.performClick()
    }

    /**
     * WorkManager tags each request with its worker class name, so this lists every
     * ResizePhotoWorker request WorkManager still holds, including earlier tests' requests.
     */
    private fun resizeWork() = WorkManager.getInstance(ApplicationProvider.getApplicationContext<StartedApplication>())
        .getWorkInfosByTag(ResizePhotoWorker::class.java.name).get()

    /**
     * Queried again on every call, so status changes are seen.
     */
    private fun storedTask() = runBlocking(Dispatchers.IO) {
        (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-1" }
    }

    companion object {
        private const val AUTHORITY = "com.example.fieldapp.production.tasks.common.utils.tasksfileprovider"
        private lateinit var backend: BackendStandIn
        /**
         * Kept so the two-photo test can point backend.url back at the shared backend.
         */
        private lateinit var address: String

        /**
         * The shared backend is started once for the class, and its address is set before any test
         * opens a task.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            freshStartup()
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            address = backend.start(0)
            System.setProperty("backend.url", address)
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            freshStartup()
        }
    }
}
