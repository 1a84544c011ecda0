/*
 * Requires implementers to expose a read-only classifier descriptor.
 */
package overriding

import app.chat.model.ClassifierDescriptor

/**
 * Supplies a descriptor
 */
interface DescriptorProvider {
    val descriptor: ClassifierDescriptor
}
