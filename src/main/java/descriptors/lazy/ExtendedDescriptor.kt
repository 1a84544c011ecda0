/*
 * Declares a member descriptor that also reports a boolean through hasFlag.
 */
package descriptors.lazy

import annotations.MemberDescriptor

interface ExtendedDescriptor : MemberDescriptor {
    fun hasFlag(): Boolean
}
