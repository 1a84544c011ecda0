/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class PublicClientApplication {
    private PublicClientApplication() {
    }

    /** Reads the app's MSAL configuration (a raw resource), as the real client does, and signs in through the stand-in. */
    public static IMultipleAccountPublicClientApplication createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId) {
        try (InputStream config = context.getResources().openRawResource(configFileResourceId)) {
            config.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("MSAL configuration unreadable", e);
        }
        return new SignInStandIn(context.getApplicationContext());
    }
}
