/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

import android.app.Activity;

public final class AcquireTokenParameters extends TokenParameters {
    final Activity activity;
    final Prompt prompt;

    AcquireTokenParameters(Builder builder) {
        super(builder);
        activity = builder.activity;
        prompt = builder.prompt;
    }

    public static final class Builder extends TokenParameters.Builder<Builder> {
        Activity activity;
        Prompt prompt = Prompt.WHEN_REQUIRED;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
