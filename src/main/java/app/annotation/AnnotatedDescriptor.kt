/*
 * Pairs a descriptor source with annotations, as both an AnnotatedBase and a DescriptorMarker.
 */
package app.annotation

import app.annotated.AnnotatedBase
import app.annotated.Annotations
import app.chat.model.DescriptorMarker
import app.chat.model.DescriptorSource

class AnnotatedDescriptor(
  source: DescriptorSourceImpl,
  annotations: Annotations,
) : AnnotatedBase(annotations), DescriptorMarker {
  /**
   * Takes the concrete implementation but exposes it only as the DescriptorSource interface.
   */
  val source: DescriptorSource = source
}
