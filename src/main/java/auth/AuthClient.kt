/*
 * Supplies the MSAL app, scopes and authority used by token requests.
 */
package auth

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication

interface AuthClient {
    val clientApp: IMultipleAccountPublicClientApplication
    val scopes: List<String>
    val authority: String
}
