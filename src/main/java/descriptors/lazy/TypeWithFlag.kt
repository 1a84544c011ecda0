/*
 * Pairs a TypeModel with a boolean flag in one holder with read-only properties.
 */
package descriptors.lazy

import types.TypeModel

class TypeWithFlag(val type: TypeModel, val flag: Boolean)
