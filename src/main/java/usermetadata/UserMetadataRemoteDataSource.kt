/*
 * Requests the vendor and BDR id fields from the API and maps them into SessionData.
 */
package usermetadata

import api.JustificationApi
import session.SessionData

class UserMetadataRemoteDataSource(private val client: JustificationApi) : UserMetadataDataSource {
    override suspend fun getUserMetadata(): SessionData {
        val fields = listOf("VENDORS", "BDR_ID")
        val userMetadata = client.getUserMetadata(fields)
        // Only the first vendor is kept, and an empty vendor list yields an empty string rather
        // than an error.
        return SessionData(userMetadata.vendors.firstOrNull() ?: "", userMetadata.bdrId)
    }
}
