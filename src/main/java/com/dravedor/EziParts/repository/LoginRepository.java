/*
 * Wraps three Retrofit services and the shared-preferences helper behind one lazily created
 * instance. Each network method starts an asynchronous call and returns a fresh MutableLiveData
 * straight away. The callback later sets it to the parsed body, or to null when the call fails
 * outright or when the server answers outside 2xx, since Retrofit then gives no body. Callers
 * observe the returned object and treat null as "no usable answer". The token methods read and
 * write preferences under SignupRepository's keys, so both classes see the same stored values.
 */
package com.dravedor.EziParts.repository;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.login.CheckService;
import com.dravedor.EziParts.model.login.LoginResponse;
import com.dravedor.EziParts.model.login.LoginService;
import com.dravedor.EziParts.model.login.ResetPasswordResponse;
import com.dravedor.EziParts.model.login.ResetPasswordService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login calls (account check, log in, password reset) and the tokens kept in shared
 * preferences, under the same keys as SignupRepository.
 */
public class LoginRepository {

    /**
     * The single instance is made on the first getInstance call and returned to every later
     * caller.
     */
    private static LoginRepository loginRepository;
    private final CheckService checkService;
    private final LoginService loginService;
    private final ResetPasswordService resetPasswordService;
    private final SharedPrefModel prefModel;

    /**
     * Private, so instances come only from getInstance; the services and the preference helper are
     * built once here and reused for every request.
     */
    private LoginRepository() {
        checkService = RetrofitFactory.createService(CheckService.class);
        loginService = RetrofitFactory.createService(LoginService.class);
        resetPasswordService = RetrofitFactory.createService(ResetPasswordService.class);
        prefModel = SharedPrefModel.getInstance();
    }

    public static LoginRepository getInstance() {
        if (loginRepository == null) {
            loginRepository = new LoginRepository();
        }
        return loginRepository;
    }

    /** Asks whether an account exists for this country code and phone; non-2xx posts the error body's absence as null. */
    public MutableLiveData<LoginResponse> checkEmailPhone(String countryCode, String phone) {
        final MutableLiveData<LoginResponse> result = new MutableLiveData<>();
        // enqueue returns immediately, so result stays empty until one of the two callbacks below
        // sets it.
        checkService.checkEmailAndPhone(countryCode, phone).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Sends the credentials along with the language, device id and guest id; the returned LiveData
     * receives the login body, or null on a network failure or a non-2xx reply.
     */
    public MutableLiveData<LoginResponse> logIn(String contactNo, String countryCode, String password, String language, String deviceId, String guestId) {
        final MutableLiveData<LoginResponse> result = new MutableLiveData<>();
        loginService.login(contactNo, countryCode, password, language, deviceId, guestId).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /** The last argument is the token proving the phone was verified. */
    public MutableLiveData<ResetPasswordResponse> resetPassword(String phone, String countryCode, String password, String token) {
        final MutableLiveData<ResetPasswordResponse> result = new MutableLiveData<>();
        resetPasswordService.resetPassword(phone, countryCode, password, token).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                result.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Stored under the same key that SignupRepository uses, so getToken returns whichever of the
     * two classes saved last.
     */
    public void saveToken(String token) {
        prefModel.saveTokenToShared(SignupRepository.TOKEN_KEY, token);
    }

    public String getToken() {
        return prefModel.getDataFromShared(SignupRepository.TOKEN_KEY);
    }

    public void saveFireBaseToken(String token) {
        prefModel.saveTokenToShared(SignupRepository.FIREBASE_TOKEN_KEY, token);
    }

    /**
     * Gives access to any preference key, for values that have no dedicated method here.
     */
    public void saveDataToShared(String key, String data) {
        prefModel.saveTokenToShared(key, data);
    }

    public String getDataFromShared(String key) {
        return prefModel.getDataFromShared(key);
    }
}
