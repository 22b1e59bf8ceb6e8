/* Stand-in for Firebase Auth's PhoneAuthCredential (the SDK is not served by any registry). */
package com.google.firebase.auth;

/** A verification id with the code the user entered for it. */
public class PhoneAuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
