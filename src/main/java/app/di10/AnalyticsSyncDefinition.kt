package app.di10

import app.photos.MultiplePhotosFlowManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.Definition

/** Definition MultiplePhotosFlowManager */
val AnalyticsSyncDefinition: Definition<MultiplePhotosFlowManager> = {
    MultiplePhotosFlowManager(scope = get<CoroutineScope>())
}
