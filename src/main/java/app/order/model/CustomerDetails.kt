/*
 * Holds a customer's id and contact details, with value equality over all six fields and a
 * comma-joined display string.
 */
package app.order.model

class CustomerDetails(
    val customerId: String = "",
    var fullName: String? = null,
    val country: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var city: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerDetails) return false
        if (customerId != other.customerId) return false
        if (fullName != other.fullName) return false
        if (country != other.country) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (city != other.city) return false
        return true
    }

    /**
     * Mutable fields feed the hash, so changing a var after the object is placed in a hash-based
     * collection leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val parts = fullName?.split(",")
        val phoneTrim = phone?.trim()
        val emailTrim = email?.trim()
        val cityTrim = city?.trim()
        val countryTrim = country?.trim()

        // Only a fullName with exactly three comma parts is used, read as last name, first name,
        // state; e.g. A, B, C gives lastName A, firstName B, state C, while any other part count
        // drops the name entirely.
        val (firstName, lastName, state) = parts?.takeIf { it.size == 3 }
            ?.let { Triple(it[1].trim(), it[0].trim(), it[2].trim()) }
            ?: Triple(null, null, null)

        // customerId is never included, and when the name is absent the result starts with a
        // comma, e.g. only phone 55 gives ", 55".
        return buildString {
            lastName?.let { append(it) }
            firstName?.let { append(", $it") }
            state?.let { append(", $it") }
            phoneTrim?.let { append(", $it") }
            emailTrim?.let { append(", $it") }
            cityTrim?.let { append(", $it") }
            countryTrim?.let { append(", $it") }
        }
    }
}
