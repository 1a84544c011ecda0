/*
 * When the session holds a non-blank Firebase token, this stores the bdrId in that shared session
 * state and registers a one-time listener on the database reference. The listener then writes the
 * session state. Unit is returned whether or not anything was scheduled.
 */
package app.sync5

import app.network4.SessionState
import com.google.firebase.database.DatabaseReference

class FirebaseBdrIdUpdater(firebaseTokenInformation: SessionState, databaseReference: DatabaseReference) : BdrIdHandler {
	val firebaseTokenInformation: SessionState = firebaseTokenInformation;
	val databaseReference: DatabaseReference = databaseReference;

	override fun updateBdrId(bdrId: String): Unit? {
		if (!firebaseTokenInformation.firebaseToken.isBlank()) {
			firebaseTokenInformation.bdrId = bdrId

			databaseReference.addListenerForSingleValueEvent(FirebaseWriteListener(this))
		}
		return Unit
	}

}
