package di

import session.ProfileStore

object SessionModule : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {

        // ProfileStore is bound to UserPrefs through SessionFactory, and queued eagerly only when
        // module.a is set.
        val profileStore = h6.a_2.a(
            im0.a_2(
                pm0.b_2.e,
                ProfileStore::class,
                null,
                SessionFactory,
                im0.c_2.Singleton
            ),
            module
        )
        if (module.a) {
            module.c.add(profileStore)
        }
    }
}
