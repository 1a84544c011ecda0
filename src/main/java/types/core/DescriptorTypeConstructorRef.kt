/*
 * Constructor reference from which TypeSystemContext's getDescriptor obtains a descriptor.
 */
package types.core

interface DescriptorTypeConstructorRef : TypeConstructorRef
