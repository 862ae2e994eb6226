// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
// Makes the Google credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored here, unlike Firebase Auth, which keeps it in the
        // credential.
        return new AuthCredential(idToken);
    }
}
