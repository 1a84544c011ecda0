/*
 * Contract for logging out from a given refresh-token activity, returning an untyped result.
 */
package app.offline.usecase

import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity

interface ActivityLogoutPort {
    fun logout(activity: BaseRefreshTokenActivity): Any
}
