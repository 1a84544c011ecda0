/*
 * A key name and a fixed encoded token string, both internal compile-time constants.
 */
package com.dranero.android.crs.model.type.constants

internal object LiveChatConstants {
    const val JWT_TOKEN_KEY = "jwt_token"
    const val TEMP_CO_TOKEN =
        "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjbzE2MjI1NTMyMDUuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFBV0g4SEJXVFRHRkJRNENHMTNNRFYuanNvbiJ9"
}
