// Stand-in for the Zendesk messaging SDK's upload-state reader (not served by any registry); the
// tree's copy of the conversation screen (app.chat.state.UploadFilesJob) waits on it for the names
// of the files the store holds for upload.
package app.chat.state

import chat.message.UploadFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FileNamesSource(uploadState: Flow<List<UploadFile>>) : Flow<List<String>> by uploadState.map({ files -> files.map { it.name } })
