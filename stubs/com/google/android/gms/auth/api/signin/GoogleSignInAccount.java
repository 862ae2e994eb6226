// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): no Google account service here.
// The sign-in result intent carries the chosen account as the extras "id", "name" and "email".
// Its id token is JWT-shaped (no signature): a JSON payload with the account's id (sub), name and email.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class GoogleSignInAccount {

    private final String id;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    /**
     * Always gives a token, even when no server client id was requested, where Google Sign-In
     * gives null.
     */
    public String getIdToken() {
        try {
            String payload = new JSONObject().put("sub", id).put("name", displayName).put("email", email).toString();
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
