/*
 * Returns whatever getSelreLio on the data source's service returns, unchanged.
 */
package selrelio

class GetSelreLioCoroutine(private val dataSource: SelreLioDataSource) {

    suspend operator fun invoke() = dataSource.useCase.getSelreLio()
}
