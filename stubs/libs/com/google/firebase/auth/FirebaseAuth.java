// Stand-in for Firebase Authentication (not served): sign-in is a service that can't be had
// here, so no user is ever signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {}

    /** No sign-in server here: the task fails, and the caller only logs the outcome. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Firebase sign-in is not available here"));
    }
}
