package di

import app.offline.usecase.FeatureToggle
import org.koin.dsl.module
import app.syvirel.SyviRelLocalDatasource
import app.syvirel.SyviRelRemoteDatasource
import app.syvirel.SyviRelRepository

val SyviRelModule = module {
    single {
        SyviRelLocalDatasource(
            syviRelDao = get(),
            preference = get(),
            coroutineScope = get(),
        )
    }

    single { SyviRelRepository(localDatasource = get(), remoteDatasource = get()) }

    single {
        val featureToggle = get<FeatureToggle>()
        // isEnabled() is read once when this singleton is built; later toggle changes never reach
        // this instance.
        SyviRelRemoteDatasource(kpiApi = get(), isEnabled = featureToggle.isEnabled())
    }
}
