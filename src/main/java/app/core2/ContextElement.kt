/*
 * Declares an element of u0.f_2.b_2 that receives nullable InsetsEvent values.
 */
package app.core2

import n1.InsetsEvent

interface ContextElement : u0.f_2.b_2 {
    fun dispatchEvent(eventorApplication: InsetsEvent?)
}
