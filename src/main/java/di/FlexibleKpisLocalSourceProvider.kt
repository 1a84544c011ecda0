/*
 * Supplies the flexible-KPI local data source by resolving MidaLinDao from the Koin scope and
 * wrapping it in FlexibleKpisLocalDatasource, typed as FlexibleKpisLocalSource so callers see only
 * that contract.
 */
package di

import com.priratra.ontap.datasource.midalin.dao.MidaLinDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import midalin.flexible.FlexibleKpisLocalDatasource
import midalin.flexible.FlexibleKpisLocalSource

internal object FlexibleKpisLocalSourceProvider : Function2<Scope, ParametersHolder, FlexibleKpisLocalSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FlexibleKpisLocalSource {
        val midaLinDao: MidaLinDao = scope.get()

        return FlexibleKpisLocalDatasource(flexibleKpisDao = midaLinDao)
    }
}
