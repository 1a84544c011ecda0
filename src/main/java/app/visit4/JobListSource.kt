package app.visit4

import app.pridato.SelneDorOptionModel

interface JobListSource {
    /**
     * The list itself may be null.
     */
    suspend operator fun invoke(): List<SelneDorOptionModel>?
}
