/*
 * Holds one message record parsed by Gson: text, author name and id, parent and post ids, posting
 * time with its time zone, and a start and end date. The class has no constructor parameters, so
 * Gson creates it with the no-arg constructor and then overwrites each field it finds in the JSON.
 * A key that is absent from the JSON therefore keeps its empty-string default. Only message,
 * postedByUserName, postedAt and timeZone can be read from outside, but the private fields still
 * count in equality, hashing and toString.
 */
package app.bellerio

import com.google.gson.annotations.SerializedName

class IxlaVikDto {

    @SerializedName("message")
    val message: String = ""

    @SerializedName("parentId")
    private val parentId: String = ""

    @SerializedName("postedByUserId")
    private val postedByUserId: String = ""

    @SerializedName("postedByUserName")
    val postedByUserName: String = ""

    @SerializedName("postId")
    private val postId: String = ""

    @SerializedName("postedAt")
    val postedAt: String = ""

    @SerializedName("timeZone")
    val timeZone: String = ""

    @SerializedName("startDate")
    private val startDate: String = ""

    @SerializedName("endDate")
    private val endDate: String = ""

    /**
     * Equality is by value over all nine fields, so two records that differ only in a private
     * field such as postId or endDate are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxlaVikDto) return false

        if (message != other.message) return false
        if (parentId != other.parentId) return false
        if (postedByUserId != other.postedByUserId) return false
        if (postedByUserName != other.postedByUserName) return false
        if (postId != other.postId) return false
        if (postedAt != other.postedAt) return false
        if (timeZone != other.timeZone) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same nine fields as equals, so equal records always hash alike.
        var result = message.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + postedByUserId.hashCode()
        result = 31 * result + postedByUserName.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + postedAt.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxlaVikDto(" +
                "message=$message, " +
                "parentId=$parentId, " +
                "postedByUserId=$postedByUserId, " +
                "postedByUserName=$postedByUserName, " +
                "postId=$postId, " +
                "postedAt=$postedAt, " +
                "timeZone=$timeZone, " +
                "startDate=$startDate, " +
                "endDate=$endDate)"
    }
}
