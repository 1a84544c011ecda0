/*
 * Builds the local category data source for Koin: a DAO, a coroutine scope and KPI preferences are
 * resolved from the scope and passed into CategoryMidaLinLocalDatasource, returned as a new
 * instance on every call.
 */
package di

import com.priratra.ontap.datasource.midalin.dao.ResponseCategoryMidaLinDao
import datasource.categorypockpi.CategoryMidaLinLocalDatasource
import datasource.categorypockpi.CategoryMidaLinLocalSource
import kotlinx.coroutines.CoroutineScope
import ontap.kpi.KpiPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2<Scope, ParametersHolder, T> shape matches Koin's definition signature.
 */
internal object CategoryMidaLinLocalSourceProvider : Function2<Scope, ParametersHolder, CategoryMidaLinLocalSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryMidaLinLocalSource {
        // Each scope.get() resolves by declared type and throws if no such definition is loaded.
        val dao: ResponseCategoryMidaLinDao = scope.get()
        val coroutineScope: CoroutineScope = scope.get()
        val kpiPreferences: KpiPreferences = scope.get()

        return CategoryMidaLinLocalDatasource(
            categoryMidaLinDao = dao,
            sharedPreferences = kpiPreferences,
            updateScope = coroutineScope
        )
    }
}
