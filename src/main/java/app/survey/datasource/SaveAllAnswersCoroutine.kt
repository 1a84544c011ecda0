/*
 * Maps survey answers to entities, upserts them through the answer DAO, and returns the row ids it
 * receives.
 */
package app.survey.datasource

import answermapper.SurveyAnswerMapper
import com.priratra.ontap.common.log.Logger
import app.survey.task.SurveyQuestionAnswerModel

class SaveAllAnswersCoroutine(private val subTasksAnswers: List<SurveyQuestionAnswerModel>, private val dataSource: SurveyQuestionLocalDataSource) {

    suspend operator fun invoke(): LongArray {
        val insertedAnswerIds = mutableListOf<Long>()

        Logger.d(
            "SubTaskDataSource",
            "Running saveAllAnswers: subTasksAnswers $subTasksAnswers",
        )

        // The answers are saved batch by batch
        listOf(subTasksAnswers)
            .forEach { answers ->
                val entities = answers.map(SurveyAnswerMapper::toEntity)
                // listOf wraps the whole list as a single element, so this loop runs once with
                // every answer rather than in smaller chunks.
                insertedAnswerIds
                    .addAll(dataSource.answerDao.upsertSubTaskAnswers(entities).toList())
            }

        // An empty result is logged as an error, and an empty input list also ends here.
        if (insertedAnswerIds.isEmpty()) {
            Logger.e(
                "SubTaskDataSource",
                "Error saveAllAnswers: subTasksAnswers $subTasksAnswers",
            )
        }

        return insertedAnswerIds.toLongArray()
    }
}
