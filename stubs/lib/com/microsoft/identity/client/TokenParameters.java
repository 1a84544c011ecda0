/* Stand-in for the MSAL sign-in client (the sign-in service can't be had here); see SignInStandIn. */
package com.microsoft.identity.client;

import java.util.List;

/** What both token requests carry. */
public abstract class TokenParameters {
    /**
     * These fields are read directly within the package; unlike MSAL's TokenParameters, this stub
     * offers no public getters for them.
     */
    final List<String> scopes;
    final String authority;
    final IAccount account;
    final AuthenticationCallback callback;

    TokenParameters(Builder<?> builder) {
        scopes = builder.scopes;
        authority = builder.authority;
        account = builder.account;
        callback = builder.callback;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        List<String> scopes;
        String authority;
        IAccount account;
        AuthenticationCallback callback;

        public B withScopes(List<String> scopes) {
            this.scopes = scopes;
            return (B) this;
        }

        public B fromAuthority(String authority) {
            this.authority = authority;
            return (B) this;
        }

        public B forAccount(IAccount account) {
            this.account = account;
            return (B) this;
        }

        public B withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return (B) this;
        }
    }
}
