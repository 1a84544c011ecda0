/*
 * Declares a named descriptor that also exposes a kind value.
 */
package app.descriptor

import hj0.c_2

internal interface NamedClassifier : NamedDescriptor {
  val kind: c_2
}
