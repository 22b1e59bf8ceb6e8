/*
 * Plain holder for a sent code, a code message, an error message and a Firebase
 * PhoneAuthCredential. It has no logic: every field is null until its setter is called, and the
 * getters return what was last set.
 */
package com.dravedor.EziParts.model.firebase;

import com.google.firebase.auth.PhoneAuthCredential;

public class FirebaseResponse {

    private String sentCode;
    private String codeMsg;
    private String errorMsg;
    /**
     * Holds the library's credential object itself, not a string form of it.
     */
    private PhoneAuthCredential phoneAuthCredential;


    public String getSentCode() {
        return sentCode;
    }

    public void setSentCode(String sentCode) {
        this.sentCode = sentCode;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public PhoneAuthCredential getPhoneAuthCredential() {
        return phoneAuthCredential;
    }

    public void setPhoneAuthCredential(PhoneAuthCredential phoneAuthCredential) {
        this.phoneAuthCredential = phoneAuthCredential;
    }
}
