/*
 * Stand-in for the B2C sign-in service behind MSAL, which can't be had here. The user who signs in
 * is the one the `signin.user` setting (a system property) names; their claims come from the file
 * that `signin.users` names (stubs/signin/users.json by default). Without a known user the
 * interactive sign-in is cancelled. Tokens are unsigned JWTs that expire after an hour; signed-in
 * accounts are kept in the app's shared preferences, as MSAL keeps its cache.
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalUiRequiredException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Unlike MSAL, neither token call uses the scopes or authority it is given, and each answers
 * through the callback before it returns. acquireToken opens no sign-in page.
 * acquireTokenSilentAsync does not reuse a cached token: it builds a new one from the stored
 * claims every time, so iat and exp move forward on each call. A users file that is missing or
 * malformed reads as empty, so the sign-in is cancelled.
 */
final class SignInStandIn implements IMultipleAccountPublicClientApplication {
    private static final long LIFETIME_MS = 60 * 60 * 1000L;
    private final SharedPreferences accounts;

    SignInStandIn(Context context) {
        accounts = context.getSharedPreferences("msal_stand_in_accounts", Context.MODE_PRIVATE);
    }

    @Override
    public List<IAccount> getAccounts() {
        List<IAccount> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : accounts.getAll().entrySet()) {
            list.add(account(e.getKey(), String.valueOf(e.getValue())));
        }
        return list;
    }

    @Override
    public boolean removeAccount(IAccount account) {
        boolean known = accounts.contains(account.getId());
        accounts.edit().remove(account.getId()).commit();
        return known;
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        String user = System.getProperty("signin.user");
        JSONObject claims = user == null ? null : users().optJSONObject(user);
        if (claims == null) {
            parameters.callback.onCancel();
            return;
        }
        accounts.edit().putString(user, claims.toString()).commit();
        parameters.callback.onSuccess(result(account(user, claims.toString())));
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        String id = parameters.account == null ? null : parameters.account.getId();
        String claims = id == null ? null : accounts.getString(id, null);
        if (claims == null) {
            parameters.callback.onError(new MsalUiRequiredException("no_account_found"));
            return;
        }
        parameters.callback.onSuccess(result(account(id, claims)));
    }

    private static JSONObject users() {
        Path file = Path.of(System.getProperty("signin.users", "stubs/signin/users.json"));
        try {
            return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    private static IAccount account(String id, String claimsJson) {
        Map<String, Object> claims = new HashMap<>();
        try {
            JSONObject json = new JSONObject(claimsJson);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                claims.put(key, json.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new IAccount() {
            @Override public String getId() { return id; }
            @Override public Map<String, ?> getClaims() { return claims; }
        };
    }

    private static IAuthenticationResult result(IAccount account) {
        long now = System.currentTimeMillis();
        Date expiresOn = new Date(now + LIFETIME_MS);
        JSONObject body = new JSONObject(account.getClaims());
        try {
            body.put("sub", account.getId()).put("iat", now / 1000).put("exp", expiresOn.getTime() / 1000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String token = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(body.toString()) + ".";
        return new IAuthenticationResult() {
            @Override public String getAccessToken() { return token; }
            @Override public Date getExpiresOn() { return expiresOn; }
            @Override public IAccount getAccount() { return account; }
        };
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
