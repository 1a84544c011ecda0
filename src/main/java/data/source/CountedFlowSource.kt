package data.source

import kotlinx.coroutines.flow.Flow as i_2

/**
 * Exposes a flow together with a count that is queried separately.
 */
interface CountedFlowSource<T> {
    fun getFlow(): i_2<T>
    fun getCount(): Int
}
