/*
 * Subclass of mk0.b_2 whose init block, run after the superclass constructor has taken storage,
 * finder and module, assigns the inherited d one mk0.k_2 assembled from every constructor
 * argument.
 */
package aj0

import app.chat.model.z_2
import app.annotation.g0_2

class w_2(
    storage: pk0.c_2,
    finder: gj0.e_2,
    module: g0_2,
    classes: z_2,
    additionalClassPartsProvider: l_2,
    platformDependentDeclarationFilter: l_2,
    checker: rk0.l_2,
    attributes: ik0.b_2,
) : mk0.b_2(storage, finder, module) {
    init {
        // Used twice below: whole in mk0.e_2 and through its a member.
        val protocol = nk0.a_2.m
        d = mk0.k_2(
            storage, module, mk0.n_2(this), mk0.e_2(module, classes, protocol), this, mk0.r_2.L, mk0.s_2.a_2.a,
            listOf<dj0.b_2>(
                zi0.a_2(storage, module), f_2(storage, module)
            ), classes, additionalClassPartsProvider, platformDependentDeclarationFilter, protocol.a, checker, attributes
        )
    }
}
