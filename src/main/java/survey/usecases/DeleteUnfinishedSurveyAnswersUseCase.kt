/*
 * Declares an operation for clearing unfinished survey answers that returns nothing.
 */
package survey.usecases

interface DeleteUnfinishedSurveyAnswersUseCase {
    operator fun invoke()
}
