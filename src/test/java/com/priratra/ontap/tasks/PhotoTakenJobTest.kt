/*
 * Covers the camera's return to the multiple-photos task screen. openCamera syncs the photo task,
 * opens its screen and taps the card to capture the camera intent, and each test then hands a
 * result back through Robolectric. On success, the test writes a real JPEG where the camera would,
 * so PhotoDecoder can decode it by reading the content Uri's descriptor as a stream. It then
 * checks the stored photo and thumbnail rows, the thumbnail file and the card's image. On cancel,
 * it checks that nothing is stored. One backend serves the whole class, and the application and
 * FileProvider's cache are reset after each test.
 */
package com.priratra.ontap.tasks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.state.SuccessState
import app.taskphoto.TaskImageLocalDataSource
import app.visit2.VisitModel
import app.visit2.VisitType
import com.google.android.material.card.MaterialCardView
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.tasks.common.utils.TasksFileProvider
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity
import com.priratra.ontap.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import status.VisitStatus
import stubs.backend.BackendStandIn
import task.usecases.GetTasksFromVisitUseCase
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Path
import java.time.LocalDate
import javax.imageio.ImageIO

/** The photo task after the camera: the photo it took is decoded, stored and shown on the task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class, PhotoDecoder::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class PhotoTakenJobTest {

    @Test
    fun aRepTakesThePhotoAndTheTaskShowsIt() {
        val (activity, camera) = openCamera()
        // The camera writes its photo (a real JPEG) to the file it was given.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg", photoFile())
        // The empty result Intent matches a camera that writes to its EXTRA_OUTPUT file rather
        // than returning data.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        val root = activity.window.decorView
        idleUntil { "Review photo" in texts(root) }
        println("after the photo: " + texts(root))
        assertTrue(texts(root).containsAll(listOf("All photos taken", "Review photo")))
        assertFalse("The photos could not be saved." in texts(root))
        val stored = storedPhotos()
        println("stored: $stored")
        // Names follow the subtask id. For example, photo-1 gives multiple_photos_photo-1.jpeg,
        // and the thumbnail has thumb_ inserted before the id.
        assertEquals(listOf("multiple_photos_photo-1.jpeg" to "multiple_photos_thumb_photo-1.jpeg"), stored.map { it.name to it.thumbnail })
        assertEquals("task-photo-1", stored.single().taskId)
        // The thumbnail is written beside the photo in the same tasks folder, and it must not be
        // empty.
        assertTrue(File(photoFile().parentFile, "multiple_photos_thumb_photo-1.jpeg").length() > 0)
        // The card shows the thumbnail, which Picasso loads from its file.
        val photo = root.findViewById<ImageView>(R.id.imageView_photo)
        idleUntil { photo.drawable != null }
        println("the card's photo: " + photo.drawable)
        // A BitmapDrawable shows that a decoded bitmap was set, not just any drawable.
        assertTrue(photo.drawable is BitmapDrawable)
    }

    @Test
    fun aCancelledCameraStoresNothing() {
        val (activity, camera) = openCamera()
        // A cancelled camera writes no file, so nothing in this test creates the photo.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, Intent())
        val root = activity.window.decorView
        idleUntil { false }
        println("after the camera is cancelled: " + texts(root))
        assertTrue(texts(root).containsAll(listOf("No photos taken yet", "Take photo")))
        // No row exists for photo-1, so a cancelled capture leaves the data source empty.
        assertEquals(emptyList<Any>(), storedPhotos())
    }

    /**
     * The file the camera is pointed at. It lies under filesDir, so each test's application has
     * its own copy.
     */
    private fun photoFile() = File(ApplicationProvider.getApplicationContext<StartedApplication>().filesDir,
        "tasks/multiple_photos_photo-1.jpeg")

    /**
     * Looks rows up by subtask id photo-1, which is the photo that task-photo-1 asks for.
     */
    private fun storedPhotos() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<TaskImageLocalDataSource>().selectAllTaskImageBySubTaskId(listOf("photo-1"))
    }

    /** The synced photo task opened from the visit, and the camera it opens from its card. */
    private fun openCamera(): Pair<MultiplePhotosTaskActivity, Intent> {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        offlineSegment(app)
        // The provider must be created by hand so the camera's content Uri resolves. The !! fails
        // at once if the manifest declares no provider for AUTHORITY.
        Robolectric.buildContentProvider(TasksFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA)!!)
        syncDown("SyncTasksRepository", "SyncTaskPhotosRepository")
        val task = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-1" }
        }
        val account = AccountModel("account-1", null, "Bar One", null, null, null, null, null, null, null, null,
            challengeId = "challenge-1", deliveryScheduleId = "", deliveryWindows = null)
        val visit = VisitModel("visit-1", "visit-1", "bdr-1", "account-1", account, "dc-1", null, 1f, VisitStatus.OPEN,
            VisitType.PLANNED, LocalDate.now(), null, null, null, null, null, null, null, null)
        // The screen reads its task, visit and position from these extras, so the intent is built
        // the way a caller would build it.
        val intent = Intent(app, MultiplePhotosTaskActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("VISIT_MODEL_EXTRA", visit).putExtra("POSITION_EXTRA", 1)
        val activity = Robolectric.buildActivity(MultiplePhotosTaskActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The cards load asynchronously, and a tap before one exists would find nothing.
        idleUntil { views(root, MaterialCardView::class.java).isNotEmpty() }
        views(root, MaterialCardView::class.java).first().performClick()
        // peek leaves the intent queued. nextStartedActivityForResult takes it on the next line,
        // so the returned intent is the one receiveResult must match.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return activity to shadowOf(activity).nextStartedActivityForResult.intent
    }

    @After fun resetProcess() {
        freshStartup()
        // FileProvider keeps each authority's roots for the process: the next test has another files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    companion object {
        /**
         * Must equal the authority TasksFileProvider is declared with in the manifest, or
         * resolveContentProvider returns null and the !! fails.
         */
        private const val AUTHORITY = "com.example.fieldapp.production.tasks.common.utils.tasksfileprovider"
        private lateinit var backend: BackendStandIn

        /**
         * The backend is started once and shared by both tests, and backend.url is set before any
         * test opens the task.
         */
        @BeforeClass @JvmStatic fun startBackend() {
            freshStartup()
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
        }

        /**
         * Stops the backend and clears its property after the last test.
         */
        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            freshStartup()
        }
    }
}
