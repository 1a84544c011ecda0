/*
 * Builds a constructor descriptor from a proto, filling ClassConstructorDescriptorBase from the
 * proto's modality, visibility and source element, and from the source's name.
 */
package descriptors.lazy

import annotations.AnnotationSet
import app.chat.model.CallableMember
import app.chat.model.ClassDescriptor
import app.chat.model.DescriptorSource
import app.chat.model.MessageProto

/**
 * Annotations are always the fixed default set and the kind is always DECLARATION; the only
 * input-dependent flag is whether metadataProto is non-null.
 */
class ConstructorDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    proto: MessageProto,
    metadataProto: MessageProto?,
    source: DescriptorSource,
) : ClassConstructorDescriptorBase(
    ownerDescriptor,
    AnnotationSet.Defaults.DEFAULT,
    proto.modality(),
    proto.visibility(),
    metadataProto != null,
    source.name,
    proto.sourceElement(),
    null,
    CallableMember.CallableKind.DECLARATION,
    false, null
)
