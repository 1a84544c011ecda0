/*
 * Wraps a string as a ValueProvider whose equality, hash and toString all come from that string
 * alone.
 */
package identifier

class StringValue(override val value: String) : ValueProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another StringValue can match, so a TypeKey with the same value is never equal.
        if (other !is StringValue) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
