/*
 * Gson-mapped message post that carries a parent id, a POC name, an optional author name, an
 * author id and the message text, all set through the constructor. Only pocName can be read from
 * outside, while equals, hashCode and toString cover all five fields.
 */
package app.bellerio

import com.google.gson.annotations.SerializedName

class IxlaVikPostDto(
    @SerializedName("parentId")
    private val parentId: String,
    @SerializedName("pocName")
    val pocName: String,
    @SerializedName("postedByUserName")
    private val postedByUserName: String?,
    @SerializedName("postedByUserId")
    private val postedByUserId: String,
    @SerializedName("message")
    private val message: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxlaVikPostDto) return false

        if (parentId != other.parentId) return false
        if (pocName != other.pocName) return false
        // Comparing with != handles null, so two posts whose author names are both null count as
        // equal here.
        if (postedByUserName != other.postedByUserName) return false
        if (postedByUserId != other.postedByUserId) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentId.hashCode()
        result = 31 * result + pocName.hashCode()
        // postedByUserName is nullable, and Kotlin's hashCode on a null receiver returns 0, so a
        // missing author name adds nothing at this step instead of throwing.
        result = 31 * result + postedByUserName.hashCode()
        result = 31 * result + postedByUserId.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxlaVikPostDto(" +
                "parentId=$parentId, " +
                "pocName=$pocName, " +
                "postedByUserName=$postedByUserName, " +
                "postedByUserId=$postedByUserId, " +
                "message=$message)"
    }
}
