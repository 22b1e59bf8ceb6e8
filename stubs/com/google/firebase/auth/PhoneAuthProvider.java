/* Stand-in for Firebase Auth's PhoneAuthProvider (the SDK is not served by any registry). */
package com.google.firebase.auth;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Phone verification without SMS: each request makes a random 6-digit code, logs it with
 * Log.i("FirebaseAuthStandIn", "verification code for &lt;phone&gt;: &lt;code&gt;") and reports
 * onCodeSent on the given executor. Signing in with getCredential(id, code) succeeds only with
 * the code sent for that id.
 */
public class PhoneAuthProvider {
    public static final String LOG_TAG = "FirebaseAuthStandIn";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verificationId -> {phone, code}. */
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

    /** Told about the progress of one verifyPhoneNumber request. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException e);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }
    }

    /** Given with onCodeSent; passed back to ask for a new code. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Executor executor,
                                  @NonNull OnVerificationStateChangedCallbacks callbacks) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(java.util.Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        SENT.put(verificationId, new String[]{phoneNumber, code});
        Log.i(LOG_TAG, "verification code for " + phoneNumber + ": " + code);
        executor.execute(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** Sends a new code (under a new verification id) to the same number. */
    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Executor executor,
                                  @NonNull OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        verifyPhoneNumber(phoneNumber, timeout, unit, executor, callbacks);
    }

    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the credential's code was sent to, or null when the code is wrong. */
    static String phoneFor(PhoneAuthCredential credential) {
        String[] sent = SENT.get(credential.verificationId);
        return sent != null && sent[1].equals(credential.getSmsCode()) ? sent[0] : null;
    }
}
