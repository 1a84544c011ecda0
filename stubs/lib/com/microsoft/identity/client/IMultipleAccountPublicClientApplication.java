/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

import java.util.List;

public interface IMultipleAccountPublicClientApplication {
    List<IAccount> getAccounts();

    boolean removeAccount(IAccount account);

    void acquireToken(AcquireTokenParameters parameters);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);
}
