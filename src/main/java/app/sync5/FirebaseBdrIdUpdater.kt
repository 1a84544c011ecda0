package app.sync5

import app.network4.SessionState
import p10.e_2
import u10.i_2
import u10.u0_2
import u10.y0_2
import x10.l_2

class FirebaseBdrIdUpdater(firebaseTokenInformation: SessionState, databaseReference: e_2) : BdrIdHandler {
	/**
	 * Shared with FirebaseWriteListener, which reads bdrId from it when its callback runs.
	 */
	val firebaseTokenInformation: SessionState = firebaseTokenInformation;
	val databaseReference: e_2 = databaseReference;

	override fun updateBdrId(bdrId: String): Unit? {
		// With a blank firebase token nothing is registered, and the stored bdrId stays unchanged.
		if (!firebaseTokenInformation.firebaseToken.isBlank()) {
			firebaseTokenInformation.bdrId = bdrId

			val memberValue = databaseReference;
			val listener = FirebaseWriteListener(this);
			val queryListener = p10.k_2(memberValue, listener)
			val query = u0_2(memberValue.a, queryListener, z10.k_2(memberValue.b, memberValue.c));
			// Record the registration with the shared event manager before scheduling it
			val eventManager = y0_2.b
			// The lookup, creation and add for both keys happen under one lock, so concurrent
			// callers cannot create separate lists for the same query.
			synchronized(eventManager.a) {
				var registrations: MutableList<i_2>? = eventManager.a[query]
				if (registrations == null) {
					registrations = ArrayList()
					eventManager.a[query] = registrations
				}
				registrations.add(query)
				if (!query.f.b()) {
					val defaultQuery = query.a(z10.k_2.a(query.f.a))
					var defaultRegistrations: MutableList<i_2>? = eventManager.a[defaultQuery]
					if (defaultRegistrations == null) {
						defaultRegistrations = ArrayList()
						eventManager.a[defaultQuery] = defaultRegistrations
					}
					defaultRegistrations.add(query)
				}
				query.c = true
				l_2.c(!query.a.get())
				l_2.c(query.b == null)
				query.b = eventManager
			}
			val registrationTask = p10.m_2(memberValue, query);
			memberValue.a.k(registrationTask);
		}
		// Returns Unit on both paths, including when the token is blank and nothing happens.
		return Unit
	}

}
