/*
 * Performs the write that the updater schedules, once the one-time read of its database reference
 * finishes. It stores the whole session state under the token child, keyed by the bdrId set just
 * before. The snapshot contents are ignored. A cancelled read is only logged, so nothing is
 * written.
 */
package app.sync5

import app.network4.SessionState
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import com.priratra.ontap.common.log.Logger

public class FirebaseWriteListener(private val updater: FirebaseBdrIdUpdater) : ValueEventListener {

	override fun onDataChange(snapshot: DataSnapshot) {
		val tokenReference = updater.databaseReference.child("token")
		val firebaseTokenInformation: SessionState = updater.firebaseTokenInformation
		tokenReference.child(firebaseTokenInformation.bdrId).setValue(firebaseTokenInformation)
	}

	override fun onCancelled(error: DatabaseError) {
		Logger.e("COACHBUZZ", "Error adding data to the remote database", DatabaseException("Firebase Database error: " + error.message))
		return
	}

}
