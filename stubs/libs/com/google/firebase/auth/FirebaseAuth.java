// Stand-in for Firebase Authentication (not served): sign-in is a service that can't be had
// here, so no user is ever signed in.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {}
}
