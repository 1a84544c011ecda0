/*
 * A source of a flow of values paired with an integer count.
 */
package data.source

import kotlinx.coroutines.flow.Flow

interface CountedFlowSource<T> {
    fun getFlow(): Flow<T>
    fun getCount(): Int
}
