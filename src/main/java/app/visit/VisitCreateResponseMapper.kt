/*
 * Converts a create-visit response DTO into the app.visit2 model, field for field.
 */
package app.visit

import app.visit2.BffVisitCreateResponse

fun BffVisitCreateResponseDto.toModel(): BffVisitCreateResponse = BffVisitCreateResponse(
    requestId = this.requestId,
    id = this.id,
    visitId = this.visitId,
    errorMessage = this.errorMessage
)
