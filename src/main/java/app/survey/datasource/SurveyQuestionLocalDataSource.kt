/*
 * Reads survey questions and answers through a DAO, maps the rows to models, and runs writes and
 * deletes for a task. The read methods run in the caller's coroutine context, while every write
 * and delete switches to the context of the injected update scope. Multi-step writes go to helper
 * coroutine objects that receive this instance. Delete results of -1 are logged rather than
 * thrown, and getSubTaskAnswers logs required questions that have no answers.
 */
package app.survey.datasource

import mapper.toModel
import app.mapping.mapToItems
import app.survey.task.AnswerType
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.TaskStatus
import app.task.entity.SurveyQuestionAnswerEntity
import app.task.entity.SurveyQuestionEntity
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SurveyQuestionLocalDataSource(
    internal val answerDao: SurveyQuestionDao,
    private val updateScope: CoroutineScope
) : SubTaskApi {

    /**
     * Each entity becomes one model. The response type is resolved through AnswerType.get, and a
     * null options value stays null instead of becoming an empty list.
     */
    override suspend fun getAnswers(taskId: String): List<SurveyQuestionModel> =
        answerDao.selectSubTasks(taskId).map { subtaskEntity: SurveyQuestionEntity ->
            SurveyQuestionModel(
                subtaskEntity.subTaskId,
                subtaskEntity.title,
                subtaskEntity.taskTitle,
                subtaskEntity.isRequired,
                AnswerType.get(subtaskEntity.responseType),
                subtaskEntity.options?.mapToItems(),
                subtaskEntity.taskId,
                subtaskEntity.accountId,
                arrangement = subtaskEntity.arrangement
            )
        }

    /**
     * Returns only the answers whose first value is non-empty. Empty answers and required
     * questions with no answer row are logged but not returned.
     */
    override suspend fun getSubTaskAnswers(taskId: String, accountId: String) =
        mutableListOf<SurveyQuestionAnswerModel>().apply {
            val emptyAnswers = mutableListOf<SurveyQuestionAnswerModel>();
            val answers = answerDao.selectAllSubTaskAnswers(
                taskId, accountId
            );

            val requiredSubtasks =
                answerDao.selectRequiredSubTasks(taskId).toMutableList();

            // Each answer row must hold at least one value, because first() throws on an empty
            // list.
            answers.forEach outer@{ answerItem ->
                // The first answer value decides whether the question counts as answered
                if (answerItem.answers.first().isNotEmpty()) {
                    add(answerItem.toModel())
                } else {
                    emptyAnswers.add(answerItem.toModel());
                }

                // A required question leaves the list once any row exists for it, even an empty
                // one, so what remains are questions with no row at all. For example, with q1 and
                // q2 required and answers q1="" and q3="x", only q3 is returned, q1 is logged as
                // empty and q2 is logged as unanswered.
                requiredSubtasks.removeIf {
                    it.subTaskId == answerItem.subTaskId
                }
            }

            if (requiredSubtasks.isNotEmpty()) {
                Logger.e(
                    "SubTaskDataSource", "List of Required Questions with NO ANSWER at all for taskId $taskId: $requiredSubtasks"
                );
            }

            if (!emptyAnswers.isEmpty()) {
                Logger.e(
                    "SubTaskDataSource", "List of Questions with empty Answer for taskId $taskId: $emptyAnswers"
                );
            }
        }

    override suspend fun insertSubTaskAnswers(
        answers: List<SurveyQuestionModel>,
        status: TaskStatus
    ) = withContext(updateScope.coroutineContext) {
        DeleteAndInsertSubTaskCoroutine(
            answers, status, this@SurveyQuestionLocalDataSource
        ).run()
    }

    override suspend fun insertSubTasks(answers: List<SurveyQuestionAnswerModel>) =
        withContext(updateScope.coroutineContext) {
            SaveAllAnswersCoroutine(
                answers, this@SurveyQuestionLocalDataSource
            )()
        }

    override suspend fun deleteSubTask(
        taskId: String, accountId: String
    ) {
        // The DAO's Int result comes back out of withContext, so the check below runs after the
        // context switch. Only -1 is treated as an error.
        withContext(updateScope.coroutineContext) {
            Logger.d("SubTaskDataSource", "Running deleteSubTask: taskId $taskId, accountId $accountId");
            answerDao.deleteSubTask(
                taskId, accountId
            );
        }.also { result: Int ->
            if (result == -1) {
                Logger.e(
                    "SubTaskDataSource", "Error deleting data: taskId $taskId, accountId $accountId"
                );
            }
        };
    }

    override suspend fun deleteSubTaskAnswer(taskId: String) {
        withContext(updateScope.coroutineContext) {
            Logger.d("SubTaskDataSource", "Running deleteSubTaskAnswer: taskId $taskId");
            answerDao.deleteSubTaskAnswer(taskId);
        }.also {
            if (it == -1) {
                Logger.e("SubTaskDataSource", "Error deleting data: taskId $taskId");
            }
        };
    }

    override suspend fun insertAnswerFromConditionalFlow(
        question: SurveyQuestionAnswerModel,
        taskId: String,
        jumpToIndex: Int,
        status: Int
    ) = withContext(updateScope.coroutineContext) {
        DeleteAndInsertConditionalFlowCoroutine(
            question, taskId, jumpToIndex, status, this@SurveyQuestionLocalDataSource
        ).run();
    };

    /**
     * Only reads: looks up the stored answer for questionId in the update context and returns its
     * model, or null when the DAO finds none.
     */
    override suspend fun insertAnswers(questionId: String) = withContext(updateScope.coroutineContext) {
        answerDao.selectSurveyQuestionAnswer(
            questionId
        )?.toModel();
    };

    override suspend fun clearAll() {
        // The unfinished task ids are read in the caller's context, before the switch to the
        // update scope.
        answerDao.selectUnfinishedSurveys().let { taskIds ->
            withContext(updateScope.coroutineContext) {
                Logger.d("SubTaskDataSource", "Running clearUnfinishedSurveyAnswers: taskIds ${taskIds}");
                // Each delete query gets at most SQLITE_MAX_VARIABLE_NUMBER_LIMIT ids. With a
                // limit of N, N+1 ids give two deletes of N and 1, and an empty id list gives
                // none. A chunk that returns -1 is logged, and the later chunks still run.
                taskIds.chunked(
                    SQLITE_MAX_VARIABLE_NUMBER_LIMIT
                ).forEach {
                    val subtaskResult = answerDao.deleteUnfinishedSurveyAnswers(
                        it
                    );

                    if (subtaskResult == -1) {
                        Logger.e("SubTaskDataSource", "Error deleting unfinished survey answers: taskIdsChunk $it")
                    }
                }
            }
        }
    }
}
