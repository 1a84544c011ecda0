/*
 * Declares an invokable check that reports a yes-or-no task status.
 */
package survey.usecases

interface CheckTaskStatusUseCase {

    operator fun invoke(): Boolean
}
