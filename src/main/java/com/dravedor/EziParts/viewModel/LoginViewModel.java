/*
 * Gives the login screens one place to reach login data. Each network or storage call goes
 * straight to the LoginRepository obtained in init, and the MutableLiveData that comes back is
 * handed to the caller to observe. Firebase token lookup works differently: it builds its own
 * FireBaseOperations from the caller's Context. init must run before any method that uses the
 * repository, and clearRepo sets the repository to null, so those methods throw
 * NullPointerException after it.
 */
package com.dravedor.EziParts.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.model.login.ResetPasswordResponse;
import com.dravedor.EziParts.repository.LoginRepository;

public class LoginViewModel extends BaseViewModel {
    /**
     * Null until init runs and again after clearRepo, and every delegating method dereferences it.
     */
    private LoginRepository loginRepository;

    @Override
    public void init() {
        loginRepository = LoginRepository.getInstance();
    }

    public MutableLiveData<LoginResponse> checkEmailPhone(String type, String value) {
        return loginRepository.checkEmailPhone(type, value);
    }

    public MutableLiveData<LoginResponse> login(String contactNo, String countryId, String password, String language, String deviceTokenKey, String guest_id) {
        return loginRepository.logIn(contactNo, countryId, password, language, deviceTokenKey, guest_id);
    }

    public void resetPassword() {

    }

    public MutableLiveData<ResetPasswordResponse> resetPassword( String contact_number, String country_id, String password , String updateType) {
        return loginRepository.resetPassword(contact_number,country_id,password,updateType);
    }

    public void saveToken(String token) {
        loginRepository.saveToken(token);
    }

    public String getToken() {
        return loginRepository.getToken();
    }

    public void saveFireBaseToken(String token) {
        loginRepository.saveFireBaseToken(token);
    }

    /**
     * Does not need init, because each call builds a fresh FireBaseOperations from the given
     * Context and so returns a separate LiveData.
     */
    public MutableLiveData<FireBaseTokenResponse> getFireBaseToken(Context context) {
        return new FireBaseOperations(context).getFireBaseToken();
    }

    public void saveDataToShared(String key, String data) {
        loginRepository.saveDataToShared(key, data);
    }

    /**
     * Writes through the same repository call as saveDataToShared, passing the key and value
     * unchanged.
     */
    public void setDataAsGuest(String key, String data) {
            loginRepository.saveDataToShared(key, data);
    }

    public String getDataFromShared(String key) {
        return loginRepository.getDataFromShared(key);
    }


    @Override
    public void clearRepo() {
        super.clearRepo();
        loginRepository = null;
    }
}
