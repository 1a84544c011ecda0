/*
 * Array-backed list of type arguments that TypeSystemDefaults indexes and sizes directly.
 */
package types.core

import java.util.ArrayList

class TypeArgumentList(capacity: Int) : ArrayList<TypeArgumentMarker>(capacity), TypeArgumentListMarker
