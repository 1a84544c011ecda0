package overriding

import app.chat.model.CallableDescriptor
import app.util.CompactSet
import java.util.LinkedList

/**
 * Reduces the collection to one representative per group of mutually overridable members,
 * keeping the members that the representative does not cover
 */
fun <H : Any> Collection<H>.groupOverridable(descriptorByHandle: (H) -> CallableDescriptor): Collection<H> {
    // An empty or single-element collection is returned as it is, not copied.
    if (size <= 1) return this

    val members = LinkedList<H>(this)
    val result = CompactSet<H>()

    // This loop never removes from members itself. It ends only if overridableGroup takes the
    // handled handles out.
    while (!members.isEmpty()) {
        val first = members.first()

        val nonOverridable = CompactSet<H>()

        val overridable = OverridingUtil.overridableGroup(first, members, descriptorByHandle) { nonOverridable.add(it) }

        // A lone member with nothing non-overridable is kept directly, with no representative
        // chosen.
        if (overridable.size == 1 && nonOverridable.isEmpty()) {
            result.add(overridable.single())
        } else {
            val representative = OverridingUtil.selectRepresentative(overridable, descriptorByHandle)
            val overrideRepresentative = descriptorByHandle(representative)
            // Members that are not the same descriptor as the representative are kept alongside
            // it.
            overridable.forEach { member ->
                if (!OverridingUtil.isSameDescriptor(overrideRepresentative, descriptorByHandle(member))) {
                    // Add all members which are not overridable with the representative
                    nonOverridable.add(member)
                }
            }
            if (nonOverridable.isNotEmpty()) {
                result.addAll(nonOverridable)
            }
            result.add(representative)
        }
    }
    return result
}
