// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
// GoogleAuthProvider: makes the credential.
package com.google.firebase.auth;

public class z_2 {

    public static g_2 a(String idToken, String accessToken) {
        return new g_2(idToken);
    }
}
