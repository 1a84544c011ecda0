package app.sync5

import app.network4.SessionState
import c20.o_2
import com.priratra.ontap.common.log.Logger
import ly.j
import p10.p_2
import u10.t0_2
import x10.l_2
import x10.m_2

public class FirebaseWriteListener(private val updater: FirebaseBdrIdUpdater) : p_2 {

	override fun a(snapshot: p10.a_2) {
		val tokenReference = updater.databaseReference.a("token")
		val firebaseTokenInformation: SessionState = updater.firebaseTokenInformation
		// bdrId is read when the callback runs, so it reflects the latest updateBdrId call.
		val bdrReference = tokenReference.a(firebaseTokenInformation.bdrId)
		val path = bdrReference.b
		val priority = c30.b_2.j(path, null);
		val pattern = m_2.a
		// Reject writes to a location whose key starts with "."
		val parent = path.Q()
		if (parent != null) {
			// This throws instead of returning, so no write is scheduled for such a path.
			if (parent.a.startsWith(".")) {
				throw p10.c_2("Invalid write location: " + path.toString())
			}
		}
		t0_2(path).e(firebaseTokenInformation)
		val guava = y10.a_2.a(firebaseTokenInformation)
		m_2.c(guava)
		val node = o_2.b(guava, priority);
		val chars = l_2.a
		val callback = j<Any>()
		val obj = x10.k_2(callback)
		val future = x10.e_2(callback.a, obj)
		val writeRunnable = p10.d_2(bdrReference, node, future)

		bdrReference.a.k(writeRunnable);
	}

	/**
	 * Errors are only logged; no retry is made and nothing is written.
	 */
	override fun b(error: p10.b_2) {
		Logger.e("COACHBUZZ", "Error adding data to the remote database", p10.c_2("Firebase Database error: " + error.b))
		return
	}

}
