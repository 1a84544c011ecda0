/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

public enum Prompt { LOGIN, SELECT_ACCOUNT, CONSENT, WHEN_REQUIRED }
