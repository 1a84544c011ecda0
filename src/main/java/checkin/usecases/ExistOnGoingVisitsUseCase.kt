/*
 * Contract for asking whether any on-going visit exists locally.
 */
package checkin.usecases

interface ExistOnGoingVisitsUseCase {
    suspend operator fun invoke(): Boolean
}
