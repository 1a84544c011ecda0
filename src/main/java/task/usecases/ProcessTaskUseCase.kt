/*
 * Contract handling an answer for a category and a visit; its result carries no value.
 */
package task.usecases

import app.state.RoomStateResult

interface ProcessTaskUseCase {
    suspend operator fun invoke(
        category: String,
        visitId: String,
        answer: String,
    ): RoomStateResult<Unit>
}
