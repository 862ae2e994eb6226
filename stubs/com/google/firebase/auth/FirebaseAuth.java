// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        try {
            // Reads the payload without checking the signature, where Firebase Auth verifies the
            // token on its servers.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"), claims.optString("name", null), claims.optString("email", null));
            return Task.forResult(currentUser);
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
