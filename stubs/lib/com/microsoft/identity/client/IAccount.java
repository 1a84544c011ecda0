/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getId();

    Map<String, ?> getClaims();
}
