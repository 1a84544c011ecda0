package app.visit4

import app.pridato.SelneDorOptionModel

interface JobListSource {
    /**
     * The list itself may be null and may hold null entries.
     */
    suspend fun invoke(): MutableList<SelneDorOptionModel?>?
}
