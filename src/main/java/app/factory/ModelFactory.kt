package app.factory

import app.factory2.EventBuilder as CardsEventBuilderProvider
import app.factory2.EventBuilder as GalriBexEventBuilderProvider
import app.factory2.EventBuilder as Summary

/**
 * Responsável por criar novas instâncias dos objetos de modelo.
 */
interface ModelFactory {

    /**
     * Cria uma nova instância de CardsEventBuilderProvider.
     */
    fun newMetrics(): CardsEventBuilderProvider

    /**
     * Cria uma nova instância de Summary.
     * @return A instância do resumo.
     */
    fun newSummary(): Summary

    /**
     * Cria uma nova instância de GalriBexEventBuilderProvider.
     */
    fun newReport(): GalriBexEventBuilderProvider
}
