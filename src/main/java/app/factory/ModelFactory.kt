package app.factory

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
