package app.auth2

import android.content.Intent
import com.priratra.ontap.MainActivity
import com.priratra.ontap.auth.ui.AuthActivity
import session.SessionData

/**
 * Authentication API
 */
interface AuthManagerApi {

    /**
     * refresh the auth token
     */
    suspend fun refreshToken(): Boolean

    /**
     * actions on creation
     */
    fun initialize()

    /**
     * invalidate tokens
     */
    suspend fun invalidateSession(clearCookies: Boolean)

    /**
     * reset worker interval
     */
    fun resetWorkerInterval()

    /**
     * Builds an explicit intent that opens AuthActivity from the given activity.
     */
    fun loginIntent(activity: MainActivity): Intent

    /**
     * Returns the provider's login check.
     */
    fun getAccessToken(): Boolean

    /**
     * login
     */
    suspend fun login(activity: AuthActivity): Boolean

    /**
     * update and save user id and vendor id
     */
    suspend fun updateUserMetadata(metadata: SessionData)
}
