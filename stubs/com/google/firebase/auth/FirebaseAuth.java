/* Stand-in for Firebase Auth's FirebaseAuth (the SDK is not served by any registry). */
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Signs users in on this machine, without a server. Results come as completed gms Tasks, so
 * their listeners run on the main thread.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the user named by the token: a JWT-shaped "header.payload.signature" string
     * (base64url, no padding) whose payload JSON holds "uid" and may hold "name". The signature is
     * not checked.
     */
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        try {
            String[] parts = token.split("\\.", -1);
            JSONObject payload = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            String uid = payload.optString("uid");
            if (parts.length == 3 && !uid.isEmpty()) {
                return signIn(new FirebaseUser(uid, payload.optString("name", null), null));
            }
        } catch (Exception malformed) {
            // reported below as an invalid token
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The custom token is not a valid JWT with a uid."));
    }

    /**
     * Signs in the owner of the phone number when the credential holds the code that was sent
     * for its verification id; the same number always gets the same uid.
     */
    public Task<AuthResult> signInWithCredential(@NonNull PhoneAuthCredential credential) {
        String phone = PhoneAuthProvider.phoneFor(credential);
        if (phone == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code does not match the one sent for this verification id."));
        }
        String uid = UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        return signIn(new FirebaseUser(uid, null, phone));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
