/*
 * Builds one extra member for the containing class. h() creates a declaration named "clone",
 * initializes it and returns it alone in a list. The name lives once in companion field e.
 */
package aj0

class a_2(
  storageManager: pk0.l_2,
  containingClass: ej0.n_2
) : jk0.e_2(storageManager, containingClass) {
  companion object {
    @JvmField
    val e: zj0.e_2 = zj0.e_2.k("clone")
  }

  override fun h(): List<bj0.u_2> {
    val cloneFun = ej0.o0_2.Y0(b, a_2.e, bj0.b_2.a_2.DECLARATION, bj0.o0_2.a)
    val Any = b.N0()
    val emptyList: List<Nothing> = emptyList()
    val cloneable = gk0.a_2.e(b)
    val modality = bj0.x_2.OPEN
    val publicVisibility = bj0.q.c
    cloneFun.a1(null, Any, emptyList, emptyList, cloneable.f(), modality, publicVisibility)
    return listOf(cloneFun)
  }
}
