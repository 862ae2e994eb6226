// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase project here; signing in with a
// Google credential reads the user (id, name, email) from the payload of its id token.
// The signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
