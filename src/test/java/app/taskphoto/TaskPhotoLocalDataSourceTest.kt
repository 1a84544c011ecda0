/*
 * Runs TaskPhotoLocalDataSource against a real Room database built by AppDatabaseFactory with
 * encryption off. One photo is saved, marked resized and given a url, in that order, and is then
 * read back. The before step registers a silent ILogger in Koin and installs the fake Android
 * keystore before the test builds its database. The after step stops Koin.
 */
package app.taskphoto

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.photo.TaskPhotoModel
import app.prefs3.DataSourcePrefs
import app.state.RoomStateSuccess
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskPhotoLocalDataSourceTest {

    @Before
    fun startLogger() {
        val silentLogger = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedTaskPhotoIsMarkedResizedAndKeepsItsUploadUrl() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The flag reports disabled, so the factory is told the encryption migration is off.
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val source = TaskPhotoLocalDataSource(
            database.taskImageDao(), database.taskDao(), CoroutineScope(Dispatchers.Unconfined)
        )
        val photo = TaskPhotoModel(
            name = "photo_42.jpeg", taskId = "42", subtaskId = "sub-1", creationDate = "2024-05-02",
            thumbnail = null, isResized = false,
        )

        // A successful upsert returns the RoomStateSuccess object.
        assertEquals(RoomStateSuccess, source.upsertTaskImageEntity(photo))
        // The result is the number of rows updated. It is one, because only this name was saved.
        assertEquals(1, source.updateTaskImageToResized("photo_42.jpeg"))
        source.updateTaskImageUrl("photo_42.jpeg", "tasks/photo_42.jpeg")

        // single throws unless the table holds exactly one row, so the later updates must have
        // changed that row and not added new ones.
        val stored = source.selectAllTaskImages().single()
        assertTrue(stored.isResized)
        assertEquals("tasks/photo_42.jpeg", stored.url)
        // The lookup by subtask id finds the photo saved with subtaskId "sub-1".
        assertEquals(listOf("sub-1"), source.selectAllTaskImageBySubTaskId(listOf("sub-1")).map { it.subtaskId })
        // Closes this test's database. Each test builds its own.
        database.close()
    }
}
