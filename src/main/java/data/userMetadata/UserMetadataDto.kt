/*
 * Data class that holds a user's vendor names and a bdrId string.
 */
package data.userMetadata

data class UserMetadataDto(
    val vendors:List<String>,
    val bdrId:String
)
