package app.tasks2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.garlevel.GarleVel
import app.prefs3.DataSourcePrefs
import app.survey.datasource.SurveyQuestionLocalDataSource
import app.survey.datasource.TaskLocalDataSource as TaskRows
import app.survey.datasource.TaskRemoteDataSource
import app.survey.task.SurveyQuestionAnswerModel
import app.task.entity.TaskEntity
import app.tasks.TasksApi
import app.visit.datasource.LocalVisitDatasourceImpl
import com.google.gson.JsonParser
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import elvero.GetCanReopenedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.retrofit.callbacks.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import java.net.URI
import java.nio.file.Path

/** Which answered tasks the task upload sends to the tasks facade, and what it keeps after. */
@RunWith(RobolectricTestRunner::class)
class SurveyUploadRulesTest {

    /**
     * Serves answers seeded from this file and lets the test read back what was posted.
     */
    private val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
    private lateinit var address: String
    private lateinit var database: AppDatabase
    private lateinit var tasks: TaskRepository

    @Before
    fun setUp() {
        startKoin { modules(module { single<ILogger> { object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        } } }) }
        FakeAndroidKeyStore.install()
        // Port 0 lets the system pick a free port. The returned address ends in a slash, which
        // Retrofit's baseUrl requires and which the path built in the first test relies on.
        address = backend.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        database = AppDatabaseFactory.build(context, DataSourcePrefs(context), object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        })
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val api = Retrofit.Builder().baseUrl(address).addConverterFactory(GsonConverterFactory.create()).build().create(TasksApi::class.java)
        // All four sources share the one database and scope: task rows, the remote API, subtask
        // answers and visits.
        tasks = TaskRepository(
            TaskRows(database.taskDao(), scope, database.visitDao(), GarleVel(context, object : app.toggle.ToggleState { override fun isEnabled() = false })),
            TaskRemoteDataSource(api),
            SurveyQuestionLocalDataSource(database.subTaskDao(), scope),
            LocalVisitDatasourceImpl(database.visitDao(), object : GetCanReopenedUseCase {
                // Throws when called, so any upload path that asks whether visits can reopen fails
                // this test.
                override suspend fun canReopenVisits(list: List<status.VisitState>) = throw UnsupportedOperationException()
            }, scope),
        )
        // Seeds three tasks that are answered and unsynced (SURVEY, SIMPLE and
        // IMAGE_RECOGNITION_MULTIPLE), one SIMPLE task already synced, and one SIMPLE task
        // justified but not answered.
        runBlocking {
            database.taskDao().insertAll(listOf(
                task("survey-answered", "SURVEY", answered = true, synced = false),
                task("simple-answered", "SIMPLE", answered = true, synced = false),
                task("simple-sent-before", "SIMPLE", answered = true, synced = true),
                task("simple-justified", "SIMPLE", answered = false, synced = false),
                task("photos-answered", "IMAGE_RECOGNITION_MULTIPLE", answered = true, synced = false),
            ))
            // The only stored answer belongs to survey-answered. That is where its post gets
            // subTaskAnswers from.
            SurveyQuestionLocalDataSource(database.subTaskDao(), scope)
                .insertSubTasks(listOf(SurveyQuestionAnswerModel("question-1", "account-1", listOf("No"), "survey-answered")))
        }
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        stopKoin()
    }

    @Test
    fun onlyAnsweredTasksNotYetSentArePostedAndThenMarkedSent() = runBlocking {
        // getAllTasks supplies what is pending and insertOrUpdateTasks uploads it.
        tasks.insertOrUpdateTasks(tasks.getAllTasks())

        // Reading the same facade path back returns, as a JSON array, the bodies posted to it.
        val posted = JsonParser.parseString(URI("${address}v1/tasks-facade/tasks-facade").toURL().readText()).asJsonArray
        // Only two tasks are posted. The already synced task, the justified task and the
        // IMAGE_RECOGNITION_MULTIPLE task are not. Each type gets its own action: SIMPLE becomes
        // SIMPLE_UPDATE and SURVEY becomes SURVEY_UPDATE.
        assertEquals(listOf("simple-answered SIMPLE_UPDATE", "survey-answered SURVEY_UPDATE"),
            posted.map { it.asJsonObject.let { a -> a["taskId"].asString + " " + a["taskAction"].asString } })
        // posted[1] is the survey task. Its stored answer "No" for question-1 is sent under
        // subTaskAnswers.
        assertEquals("[{\"subTaskId\":\"question-1\",\"answers\":[\"No\"]}]", posted[1].asJsonObject["subTaskAnswers"].toString())
        // Sent once: the next sync has nothing left to send.
        assertEquals(emptyList<String>(), tasks.getAllTasks().map { it.id })
    }

    @Test
    fun answersTheBackendRefusesStayPendingForTheNextSync() = runBlocking {
        // Every post to the facade path now gets a 500 reply.
        backend.failWith("v1/tasks-facade/tasks-facade", 500)

        // The refused post surfaces from insertOrUpdateTasks as an ApiException.
        assertThrows(ApiException::class.java) { runBlocking { tasks.insertOrUpdateTasks(tasks.getAllTasks()) } }

        // Neither task was marked sent, so both are still returned as pending. Sorting makes the
        // check independent of read order.
        assertEquals(listOf("simple-answered", "survey-answered"), tasks.getAllTasks().map { it.id }.sorted())
    }

    /**
     * Builds a TaskEntity for account-1 in visit-1 in which only id, type and the answered and
     * synced flags vary. An answered task gets status FINISHED and an unanswered one JUSTIFIED.
     */
    private fun task(id: String, type: String, answered: Boolean, synced: Boolean) = TaskEntity(
        id, "account-1", "visit-1", id, answered, "2026-12-15T10:00:00.000", "2026-12-01", "2026-12-31", type, "EXECUTION",
        "", synced, "", null, if (answered) "FINISHED" else "JUSTIFIED", 1, 10, null, null, false, "",
    )
}
