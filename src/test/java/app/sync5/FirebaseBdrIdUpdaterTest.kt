/*
 * Checks that FirebaseBdrIdUpdater writes under token/<bdrId> in the database and sets the
 * session's bdrId when the session has a Firebase token. Without a token it changes nothing. Reads
 * go through valueAt, which walks the given path from the root reference.
 */
package app.sync5

import app.network4.SessionState
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FirebaseBdrIdUpdaterTest {

    private val root = FirebaseDatabase.getInstance().reference

    /**
     * Walks the path child by child from the root, then reads the node once through a listener.
     * The result is whatever the listener set before the method returns, and null if it has not
     * fired.
     */
    private fun valueAt(vararg path: String): Any? {
        var reference = root
        path.forEach { reference = reference.child(it) }
        var value: Any? = null
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        return value
    }

    @Test
    fun theRepsFirebaseTokenIsWrittenUnderTheirBdrId() {
        val session = SessionState().apply { firebaseToken = "push-token-1" }

        FirebaseBdrIdUpdater(session, root).updateBdrId("bdr-7")

        // A session holding a token takes the new id.
        assertEquals("bdr-7", session.bdrId)
        assertSame(session, valueAt("token", "bdr-7"))
    }

    @Test
    fun withoutAFirebaseTokenNothingIsWrittenAndTheBdrIdStays() {
        val session = SessionState().apply { bdrId = "bdr-old" }

        FirebaseBdrIdUpdater(session, root).updateBdrId("bdr-8")

        // Without a token, bdrId keeps its earlier value and no node appears under the new id.
        assertEquals("bdr-old", session.bdrId)
        assertNull(valueAt("token", "bdr-8"))
    }
}
