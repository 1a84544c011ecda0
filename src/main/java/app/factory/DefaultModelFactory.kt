package app.factory

import app.factory2.EventBuilder as CardsEventBuilderProvider
import app.factory2.EventBuilder as GalriBexEventBuilderProvider
import app.factory2.EventBuilder as Summary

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
