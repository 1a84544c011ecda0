/*
 * Carries single-photo and multiple-photo task answers together as one request payload.
 */
package app.model.bff

import app.survey.task.MultiplePhotosTaskAnswerModel
import app.survey.task.PhotoTaskAnswerModel

data class BffSendPhotoTasksRequestModel(
    val photoTask: List<PhotoTaskAnswerModel>,
    val multiplePhotoTask: List<MultiplePhotosTaskAnswerModel>,
)
