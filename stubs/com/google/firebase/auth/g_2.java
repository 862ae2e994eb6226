// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
// The credential: a Google id token.
package com.google.firebase.auth;

public class g_2 {

    final String idToken;

    g_2(String idToken) {
        this.idToken = idToken;
    }
}
