/*
 * Drives a multiple-photos task end to end against a BackendStandIn started once for the class. It
 * syncs tasks and photos down, opens the task's activity with a visit built in place, answers the
 * camera request with a JPEG already on disk, and finishes on the confirmation fragment. It then
 * waits until the stored photo row is encrypted and Segment's middleware has captured the
 * completion event. Last, it runs the photo repository's sync up and reads back what the backend
 * recorded. The companion resets startup state and sets the backend.url system property before the
 * test body does any Koin lookup.
 */
package com.priratra.ontap.tasks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.featureflags.FeatureFlags
import app.state.SuccessState
import app.taskphoto.TaskImageLocalDataSource
import app.visit2.VisitModel
import app.visit2.VisitType
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonParser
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
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import status.VisitStatus
import stubs.backend.BackendStandIn
import sync.repository.SyncRepository
import task.usecases.GetTasksFromVisitUseCase
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Path
import java.time.LocalDate
import java.util.Collections
import javax.imageio.ImageIO

/**
 * The photo task finished and sent: the resize's end encrypts the photo and tracks the task
 * completed; the next sync uploads the photo and puts the task's answer, with its url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class, PhotoDecoder::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class PhotoTaskSentJobTest {

    @Test
    fun aFinishedPhotoTaskIsEncryptedTrackedAndSentAtTheNextSync() {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        // Synchronized because the test thread reads the list while Segment's middleware may add
        // to it from another thread.
        val events = Collections.synchronizedList(ArrayList<String>())
        // Segment kept off the network; its source middleware notes the events the app tracks.
        Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
            // Every connection Segment tries to open fails with IOException, so no event leaves
            // the process; the middleware still sees each track call first.
            override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
        }).useSourceMiddleware(Middleware { chain -> (chain.payload() as? TrackPayload)?.let { events += it.event() } }).build())
        // The photo encryption's flag on in Optimizely's saved datafile.
        File(app.filesDir, "optly-data-file-.json").writeText("""{"version": "4", "projectId": "0", "accountId": "0",
            "revision": "2", "anonymizeIP": true, "botFiltering": false, "attributes": [], "audiences": [], "typedAudiences": [],
            "events": [], "experiments": [], "groups": [], "rollouts": [{"id": "r1", "experiments": [{"id": "e1", "key": "e1",
            "status": "Running", "layerId": "r1", "audienceIds": [], "variations": [{"id": "v1", "key": "on", "featureEnabled": true,
            "variables": []}], "trafficAllocation": [{"entityId": "v1", "endOfRange": 10000}], "forcedVariations": {}}]}],
            "featureFlags": [{"id": "f0", "key": "bees_force_tasks_photo_file_encryption", "rolloutId": "r1", "experimentIds": [], "variables": []}]}""")
        // Called only after the datafile is on disk; the empty lambda ignores whatever initialize
        // reports back.
        GlobalContext.get().get<FeatureFlags>().initialize {}

        val activity = openTask(app)
        // The first card in layout order is the one that starts the camera; the idle loop then
        // waits until the activity has asked for a result.
        views(activity.window.decorView, MaterialCardView::class.java).first().performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Taking the started intent here also lets receiveResult pair the result with that
        // request.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // The result Intent below is empty and carries no image, so the 64 by 48 JPEG must already
        // be at this path under filesDir/tasks when the result arrives.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg",
            File(app.filesDir, "tasks/multiple_photos_photo-1.jpeg"))
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        // "All photos taken" appearing means the activity counted this one photo as enough to go
        // on.
        idleUntil { "All photos taken" in texts(activity.window.decorView) }
        // Next, then the confirmation's Finish.
        activity.findViewById<android.view.View>(R.id.panel_button).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MultiplePhotosTaskConfirmationFragment } }
        // requireView throws if the fragment has no view yet, which is why the wait above comes
        // first.
        val confirmation = activity.supportFragmentManager.fragments.first { it is MultiplePhotosTaskConfirmationFragment }.requireView()
        views(confirmation, TextView::class.java).first { it.text == "Finish" }.performClick()
        // idleUntil gives up silently after 60 rounds (100 ms of looper time plus a 30 ms sleep
        // each), so the asserts below are what fail if encryption or tracking never happens.
        idleUntil { storedPhotos().all { it.isFileEncrypted } && "Task Completed" in events }
        // Printing the resize work's states shows whether ResizePhotoWorker ran when the asserts
        // fail.
        println("after Finish: work ${resizeWork().map { it.state }}; stored ${storedPhotos()}; tracked $events")
        // single() also fails unless exactly one photo row is stored for the subtask.
        assertTrue(storedPhotos().single().isFileEncrypted)
        assertTrue("Task Completed" in events)

        // The next sync, as SyncExecutor runs it: the photo goes to the file service, then the answer to the tasks facade.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<SyncRepository>(named("SyncTaskPhotosRepository")).syncUpWithRetry() }
        // Read after the sync, because the row's url is only checked once the upload has run.
        val url = storedPhotos().single().url
        // A plain GET on the tasks-facade path returns the collection of answers the backend
        // holds.
        val answers = JsonParser.parseString(URI("${address}v1/tasks-facade/tasks-facade").toURL().readText())
        println("the stand-in's tasks facade: $answers; the photo's url $url")
        // single() fails unless exactly one answer was put.
        val answer = answers.asJsonArray.single().asJsonObject
        assertEquals("task-photo-1", answer["taskId"].asString)
        // url!! throws if the sync left the stored row without a url.
        assertTrue(url!!.isNotEmpty())
        // The answer's one photosRecognition entry must carry the same url as the stored row, so
        // the answer was built after the upload.
        assertEquals(url, answer["photosRecognition"].asJsonArray.single().asJsonObject["imageUrl"].asString)
    }

    /**
     * The query is by subtask id and runs on Dispatchers.IO, blocking the caller until the rows
     * are read.
     */
    private fun storedPhotos() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<TaskImageLocalDataSource>().selectAllTaskImageBySubTaskId(listOf("photo-1"))
    }

    /**
     * The work is found by the worker's class name as its tag; get() blocks on the returned
     * future.
     */
    private fun resizeWork() = WorkManager.getInstance(ApplicationProvider.getApplicationContext<StartedApplication>())
        .getWorkInfosByTag(ResizePhotoWorker::class.java.name).get()

    /** The synced photo task, opened from visit-1 as the task list opens it. */
    private fun openTask(app: StartedApplication): MultiplePhotosTaskActivity {
        // Builds TasksFileProvider from the manifest entry resolved by AUTHORITY;
        // resolveContentProvider returns null when no provider has that authority, and !! then
        // fails the test.
        Robolectric.buildContentProvider(TasksFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA)!!)
        // Tasks sync first, then task photos, in argument order.
        syncDown("SyncTasksRepository", "SyncTaskPhotosRepository")
        val task = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-1" }
        }
        val account = AccountModel("account-1", null, "Bar One", null, null, null, null, null, null, null, null,
            challengeId = "challenge-1", deliveryScheduleId = "", deliveryWindows = null)
        // The visit is dated today and left OPEN and PLANNED; the nulls fill fields the activity
        // is not shown to need.
        val visit = VisitModel("visit-1", "visit-1", "bdr-1", "account-1", account, "dc-1", null, 1f, VisitStatus.OPEN,
            VisitType.PLANNED, LocalDate.now(), null, null, null, null, null, null, null, null)
        val intent = Intent(app, MultiplePhotosTaskActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("VISIT_MODEL_EXTRA", visit).putExtra("POSITION_EXTRA", 1)
        val activity = Robolectric.buildActivity(MultiplePhotosTaskActivity::class.java, intent).setup().get()
        // The cards appear only after the activity has loaded the task, so the test waits for them
        // before returning.
        idleUntil { views(activity.window.decorView, MaterialCardView::class.java).isNotEmpty() }
        return activity
    }

    companion object {
        /**
         * Must equal the authority of the provider entry in the merged manifest; otherwise the
         * resolve in openTask returns null.
         */
        private const val AUTHORITY = "com.example.fieldapp.production.tasks.common.utils.tasksfileprovider"
        private lateinit var backend: BackendStandIn
        private lateinit var address: String

        /**
         * freshStartup runs first so the app's startup in this class starts again from cleared
         * singletons.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            freshStartup()
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            // The returned address is joined directly with paths such as v1/tasks-facade, so it
            // ends in a slash.
            address = backend.start(0)
            System.setProperty("backend.url", address)
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            freshStartup()
            // FileProvider keeps its path strategies per authority in the static sCache map;
            // replacing it with an empty map stops later classes from reusing this class's
            // entries.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        }
    }
}
