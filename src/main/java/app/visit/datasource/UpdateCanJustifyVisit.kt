/*
 * Writes a visit's can-justify flag through the local DAO, using the id and value fixed at
 * construction.
 */
package app.visit.datasource

class UpdateCanJustifyVisit (private val datasource: LocalVisitDatasourceImpl,
                             private val visitId: String,
                             private val canJustify: Boolean) {

    suspend operator fun invoke() {
        datasource.visitDao.updateCanJustifyVisit(visitId, canJustify)
    }
}
