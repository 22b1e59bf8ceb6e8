/* Stand-in for Firebase Auth's FirebaseUser (the SDK is not served by any registry). */
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The signed-in user: a uid, and the display name or phone number the sign-in gave. */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String phoneNumber;

    FirebaseUser(String uid, String displayName, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /**
     * An unsigned JWT-shaped token "header.payload.signature" (base64url, no padding) whose payload
     * is {"uid": uid, "phone_number": phone as passed to verifyPhoneNumber} (no phone_number after
     * a custom-token sign-in).
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject payload = new JSONObject().put("uid", uid).put("phone_number", phoneNumber);
            String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString())
                    + "." + encode("stand-in");
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
