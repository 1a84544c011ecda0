package app.model

/**
 * Redeclares the KpiModel fields so the data class equals, hashCode and copy cover them.
 */
data class DigitalAdoptionModel(
    override val id: String,
    override val name: String,
    override val order: String,
    override val percentageTarget: Float?,
    override val percentageCurrentMonthToPreviousMonth: Float?
) : KpiModel(
    id, name, order, percentageTarget, percentageCurrentMonthToPreviousMonth
) {

}
