package app.support5

import com.dranero.android.crs.features.section.ui.SelreLioActivity

/**
 * Suspends until uiState completes; each emitted state is rendered by
 * SelreLioCollector.
 */
internal suspend fun SelreLioActivity.observeSelreLio() {
    viewModel.uiState.collect(SelreLioCollector<Any?>(this))
}
