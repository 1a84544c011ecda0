/*
 * Single shared instance whose initializer calls d(true) once, when the object is first loaded.
 */
package aj0

object b_2 : yi0.j(pk0.c_2("FallbackBuiltIns")) {

	override fun q(): dj0.c_2 = dj0.c_2.a_2.a

	init {
		d(true)
	}
}
