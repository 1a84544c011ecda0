package app.di12

import welnono.FieldNetworkDataSourceV2
import app.apiholder.ApiHolder

object FieldNetworkDataSourceV2Factory : Function0<FieldNetworkDataSourceV2> {
    /**
     * Reads ApiHolder.welnoNoContentTypeApi at call time, so each instance wraps its current
     * value.
     */
    override fun invoke(): FieldNetworkDataSourceV2 = FieldNetworkDataSourceV2(ApiHolder.welnoNoContentTypeApi)
}
