// The tree's shortened name for kotlinx.coroutines' Flow.firstOrNull, which its copy of the Zendesk
// conversation screen (app.chat.state.UploadFilesJob) calls as a plain function.
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> awaitFirst(flow: Flow<T>): T? = flow.firstOrNull()
