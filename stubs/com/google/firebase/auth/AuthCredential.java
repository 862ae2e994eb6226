// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
// The credential: a Google id token.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
