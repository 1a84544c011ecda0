package app.factory

/**
 * A classe responsável por construir objetos.
 */
class DefaultModelFactory : ModelFactory {

    /**
     * @see [ModelFactory.newMetrics]
     */
    override fun newMetrics() = CardsEventBuilderProvider()

    /**
     * @see [ModelFactory.newSummary]
     */
    override fun newSummary() = Summary()

    /**
     * @see [ModelFactory.newReport]
     */
    override fun newReport() = GalriBexEventBuilderProvider()
}
