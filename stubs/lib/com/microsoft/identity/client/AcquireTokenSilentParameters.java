/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

public final class AcquireTokenSilentParameters extends TokenParameters {
    final boolean forceRefresh;

    AcquireTokenSilentParameters(Builder builder) {
        super(builder);
        forceRefresh = builder.forceRefresh;
    }

    public static final class Builder extends TokenParameters.Builder<Builder> {
        boolean forceRefresh;

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
