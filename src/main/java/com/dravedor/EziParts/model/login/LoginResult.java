package com.dravedor.EziParts.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A successful login: the API token and the account flags (type: acting as supplier 1/0;
 * account_type: has a supplier account 1/0).
 */
public class LoginResult {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("account_type")
    @Expose
    private int accountType;

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public int getAccountType() {
        return accountType;
    }
}
