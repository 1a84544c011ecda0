/*
 * Passes only non-empty strings on to the wrapped collector and silently drops empty ones.
 */
package io.coroutines

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyStringFilter(
    private val upstream: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            upstream.emit(value)
        }
    }
}
