/*
 * Checks how photo tasks reach the camera and what a returned photo does. The multiple-photos test
 * syncs task-photo-1, opens its screen, taps the card and checks that the capture intent's
 * EXTRA_OUTPUT is a tasks-provider content Uri for a file the app has already created. The
 * single-photo test posts task-photo-2 to the backend, starts it from the customer's Tasks tab,
 * checks the answer sheet's Uri, then returns a JPEG and waits for the task to become FINISHED.
 * The third test posts a multiple-photos task with null photosRecognition and checks that the sync
 * leaves it off the visit. One backend, built from todaysSeed, serves the whole class.
 */
package com.priratra.ontap.tasks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.priratra.ontap.tasks.taskphoto.single_photo.PhotoAnswerFragment
import androidx.test.core.app.ApplicationProvider
import app.state.SuccessState
import app.survey.task.TaskStatus
import app.visit2.VisitModel
import app.visit2.VisitType
import com.google.android.material.card.MaterialCardView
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
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * Unlike the other photo test classes, this one adds PhotoDecoder only on the single-photo test,
 * which decodes a returned photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens"])
class PhotoTaskJobTest {

    @Test
    fun aRepTakesAPhotoTask() {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        offlineSegment(app)
        // Installed with the app, as Android does for the manifest's providers.
        Robolectric.buildContentProvider(TasksFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA)!!)
        // Koin's global container, used to fetch the use case after the sync.
        val koin = GlobalContext.get()
        // Runs the two sync repositories named here before the task is read back.
        syncDown("SyncTasksRepository", "SyncTaskPhotosRepository")
        val task = runBlocking(Dispatchers.IO) {
            (koin.get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-1" }
        }
        println("task: $task")
        val account = account()
        val visit = VisitModel("visit-1", "visit-1", "bdr-1", "account-1", account, "dc-1", null, 1f, VisitStatus.OPEN,
            VisitType.PLANNED, LocalDate.now(), null, null, null, null, null, null, null, null)
        val intent = Intent(app, MultiplePhotosTaskActivity::class.java)
            .putExtra("TASK_MODEL_EXTRA", task).putExtra("VISIT_MODEL_EXTRA", visit).putExtra("POSITION_EXTRA", 1)
        val activity = Robolectric.buildActivity(MultiplePhotosTaskActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { views(root, MaterialCardView::class.java).isNotEmpty() }
        println("photo task shows: " + texts(root))
        // The rep taps the photo card; the answer sheet opens the camera.
        views(root, MaterialCardView::class.java).first().performClick()
        var camera: Intent? = null
        // The lambda both stores and tests the intent. peek leaves the intent queued for
        // nextStartedActivityForResult below.
        idleUntil { camera = shadowOf(activity).peekNextStartedActivityForResult()?.intent; camera != null }
        println("camera: $camera")
        val forResult = shadowOf(activity).nextStartedActivityForResult
        // The capture must be requested with ACTION_IMAGE_CAPTURE plus an EXTRA_OUTPUT file, which
        // asks the camera for a full-size photo written to that file.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, forResult.intent.action)
        // It writes its photo to the task's own file, which the tasks file provider serves.
        val output = forResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        println("output: $output")
        // The Uri is the provider authority, then tasks/, then the file name built from subtask
        // photo-1.
        assertEquals("content://$AUTHORITY/tasks/multiple_photos_photo-1.jpeg", output.toString())
        // The app creates the file before the camera runs, so the file already exists at this
        // point.
        assertTrue(File(app.filesDir, "tasks/multiple_photos_photo-1.jpeg").exists())
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp", shadows = [PhotoDecoder::class]) // a tall screen lays out the route's cards and the Tasks tab's list
    fun aRepOpensASinglePhotoTask() {
        val app = ApplicationProvider.getApplicationContext<StartedApplication>()
        // Installed by hand, as in the first test, so the sheet's content Uri resolves.
        Robolectric.buildContentProvider(TasksFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA)!!)
        // A single-photo task on the visit, as the tasks sync brings it.
        post("v1/tasks-bff/tasks", """{"id": "task-photo-2", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Shelf photo", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "IMAGE_RECOGNITION", "category": "EXECUTION",
            "taskTemplateId": "template-4", "irTaskConfigId": "ir-config-2", "taskStatus": "AVAILABLE", "order": 4, "coins": 5}""")
        // Checked in at account-1 from the route's card, its card in the customer's Tasks tab started as its swipe button does:
        // TaskClickHandler shows the answer sheet over the customer's screen.
        val customer = checkInFromTheRoute(app, "Bar do Zé", -23.5506, -46.6334)
        startFromItsCard(tasksTab(customer), "Shelf photo")
        var camera: Intent? = null
        // The sheet starts the camera from the customer's activity, so the started intent is
        // looked for there.
        idleUntil { camera = shadowOf(customer).peekNextStartedActivityForResult()?.intent; camera != null }
        // The sheet is found by its class-name tag. If the fragment is missing, the cast of null
        // fails.
        val sheet = customer.supportFragmentManager.findFragmentByTag(PhotoAnswerFragment::class.java.name) as PhotoAnswerFragment
        println("the sheet's view model: ${sheet.viewModel.photoTaskData}; camera: $camera ${camera?.extras?.get(MediaStore.EXTRA_OUTPUT)}")
        assertEquals("task-photo-2", sheet.viewModel.photoTaskData.taskModel.id)
        // The sheet opens the camera on the task's own photo file.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera!!.action)
        // The camera's output Uri must equal the view model's photoUri.
        assertEquals(sheet.viewModel.photoUri, camera!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        // Single-photo files are named photo_ plus the task id, unlike the multiple-photos naming,
        // which uses the subtask id.
        assertTrue(File(app.filesDir, "tasks/photo_task-photo-2.jpeg").exists())
        // The camera writes its photo (a real JPEG) there and returns OK: the photo stored, the task is answered.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpeg", File(app.filesDir, "tasks/photo_task-photo-2.jpeg"))
        // Takes the queued camera intent and answers it with OK.
        shadowOf(customer).receiveResult(shadowOf(customer).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // A lambda, so each call queries the use case again.
        val task = { runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.first { it.id == "task-photo-2" }
        } }
        // Waits until the status read through the use case turns FINISHED.
        idleUntil { task().taskStatus == TaskStatus.FINISHED }
        println("after the photo: ${task().taskStatus}; the screen shows: " + texts(customer.window.decorView))
        assertEquals(TaskStatus.FINISHED, task().taskStatus)
        // The update error text must not appear, even though the status already reads FINISHED.
        assertFalse("The task could not be updated. Try again." in texts(customer.window.decorView))
    }

    @Test
    fun aMultiplePhotosTaskWithNoPhotosStaysOffTheVisit() {
        // A single-photo task and a multiple-photos task with no photos to take, as the tasks sync brings them.
        post("v1/tasks-bff/tasks", """{"id": "task-photo-3", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Door photo", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "IMAGE_RECOGNITION", "category": "EXECUTION",
            "taskTemplateId": "template-5", "irTaskConfigId": "ir-config-3", "taskStatus": "AVAILABLE", "order": 5, "coins": 5}""")
        // photosRecognition is null, so this multiple-photos task has no photos to take.
        post("v1/tasks-bff/tasks", """{"id": "task-photo-4", "status": "AVAILABLE", "accountId": "account-1", "visitId": "visit-1",
            "name": "Window photos", "startDate": "2026-12-01", "endDate": "2026-12-31", "taskType": "IMAGE_RECOGNITION_MULTIPLE",
            "category": "EXECUTION", "taskTemplateId": "template-6", "irTaskConfigId": "ir-config-4", "taskStatus": "AVAILABLE", "order": 6,
            "coins": 5, "photosRecognition": null}""")
        syncDown("SyncTasksRepository", "SyncTaskPhotosRepository")
        val ids = runBlocking(Dispatchers.IO) {
            (GlobalContext.get().get<GetTasksFromVisitUseCase>()("visit-1") as SuccessState).result.dailyTasks.map { it.id }
        }
        println("visit-1's tasks: $ids")
        // The single-photo task is present, which shows that the sync itself ran.
        assertTrue("task-photo-3" in ids)
        // No answer rows are written for it, so it is not stored as a task to take.
        assertFalse("task-photo-4" in ids)
    }

    /** The next test's application starts afresh, as in a process of its own (FileProvider keeps each authority's files folder). */
    @After fun forgetStart() {
        // Unlike the other photo classes, this class clears the FileProvider cache in place rather
        // than replacing it.
        freshStartup()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The account that the visit model is built around.
     */
    private fun account() = AccountModel("account-1", null, "Bar One", null, null, null, null, null, null, null, null,
        challengeId = "challenge-1", deliveryScheduleId = "", deliveryWindows = null)

    companion object {
        private const val AUTHORITY = "com.example.fieldapp.production.tasks.common.utils.tasksfileprovider"
        private lateinit var backend: BackendStandIn

        // Both backend.url and signin.user are set before the first test and cleared after the
        // last.
        @BeforeClass @JvmStatic fun startBackend() {
            freshStartup()
            backend = BackendStandIn(todaysSeed())
            System.setProperty("backend.url", backend.start(0))
            System.setProperty("signin.user", "bdr-1")
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("backend.url")
            System.clearProperty("signin.user")
            freshStartup()
        }
    }
}
