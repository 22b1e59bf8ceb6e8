/*
 * Backs the signup flow: creating an account from a UserModel, phone verification by sending,
 * resending and checking a code, email checks, and the country list. Each of these goes to the
 * SignupRepository set in init and comes back as a MutableLiveData for the view to observe. Token
 * and shared-preference writes also pass through that repository. The Firebase device token is
 * fetched separately, through a new FireBaseOperations on each call. clearRepo sets the repository
 * to null, so init must run again before further calls.
 */
package com.dravedor.EziParts.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;
import com.dravedor.EziParts.model.signup.CheckEmailResponse;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.UserModel;
import com.dravedor.EziParts.repository.SignupRepository;

public class SignupViewModel extends BaseViewModel {
    /**
     * Null before init and after clearRepo, and each delegating method dereferences it.
     */
    private SignupRepository signupRepository;

    @Override
    public void init() {
        signupRepository = SignupRepository.getInstance();
    }

    public MutableLiveData<SignupResponse> signup(UserModel userModel) {
        return signupRepository.signup(userModel);
    }

    /**
     * Despite the name, this calls sendVerificationCode, so invoking it sends a code to
     * phoneNumber.
     */
    public MutableLiveData<FirebaseResponse> checkPhoneVerification(String phoneNumber) {
        return signupRepository.sendVerificationCode(phoneNumber);
    }

    public MutableLiveData<FirebaseResponse> resendCode(String phoneNumber) {
        return signupRepository.resendVerificationCode(phoneNumber);
    }

    public MutableLiveData<FirebaseResponse> verifyCode(String otpKey) {
        return signupRepository.verifyCode(otpKey);
    }

    public MutableLiveData<CountriesResponse> getCountriesList() {
        return signupRepository.getCountries();
    }

    public void saveToken(String token) {
        signupRepository.saveToken(token);
    }

    public void saveFireBaseToken(String token) {
        signupRepository.saveFireBaseToken(token);
    }

    public MutableLiveData<FireBaseTokenResponse> getFireBaseToken(Context context) {
        return new FireBaseOperations(context).getFireBaseToken();
    }

    public MutableLiveData<CheckEmailResponse> checkEmail(String userEmail) {
        return signupRepository.checkEmail(userEmail);
    }

    public void saveDataToShared(String key, String data) {
        signupRepository.saveDataToShared(key, data);
    }

    @Override
    public void clearRepo() {
        super.clearRepo();
        signupRepository = null;
    }
}
