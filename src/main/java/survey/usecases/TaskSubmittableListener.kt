/*
 * Declares a callback that receives whether the task may be submitted.
 */
package survey.usecases

interface TaskSubmittableListener {
    fun setSubmittable(data: Boolean)
}
