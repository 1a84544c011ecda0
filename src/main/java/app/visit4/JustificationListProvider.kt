package app.visit4

import app.selnedor.SelneDorRepository
import app.selnedor.SelneDorRepositoryImpl
import app.pridato.SelneDorOptionModel

internal class JustificationListProvider(selneDorRepository: SelneDorRepositoryImpl) : JobListSource {

    /**
     * The concrete repository is stored as the interface type, limiting calls to
     * SelneDorRepository.
     */
    private val justificationRepository: SelneDorRepository = selneDorRepository

    override suspend operator fun invoke(): List<SelneDorOptionModel>?{
        // May return null.
        return justificationRepository.getLocalVisitJustifications()
    }

}
