/*
 * Serves the splash screen straight from SharedPrefModel instead of a repository. It reads the
 * saved login token and base URL, stores the Firebase token, language and base URL under fixed
 * keys, and fetches the Firebase device token through a new FireBaseOperations.
 */
package com.dravedor.EziParts.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.firebase.FireBaseOperations;
import com.dravedor.EziParts.model.login.FireBaseTokenResponse;

public class SplashViewModel extends BaseViewModel {
    /**
     * Set in init. clearRepo here leaves it in place, so the preference methods keep working after
     * clearRepo.
     */
    private SharedPrefModel prefModel;

    @Override
    public void init() {
        prefModel = SharedPrefModel.getInstance() ;
    }

    public String getToken(){
        return prefModel.getDataFromShared("token_key");
    }

    public void saveFireBaseToken(String token) {
        prefModel.saveTokenToShared("firebase_token_key",token);

    }

    public MutableLiveData<FireBaseTokenResponse> getFireBaseToken(Context context) {
        return new FireBaseOperations(context).getFireBaseToken();
    }

    public String getDataFromSharePref(String key){
        return prefModel.getDataFromShared(key);
    }

    public void saveLangToShared(String selectedLang){
      // I save lang to shared with key = "lang"
        prefModel.saveTokenToShared("lang",selectedLang);
    }

    /**
     * Writes under "baseUrl", the key that getUrlFromSharedPref reads back.
     */
    public void setUrlToShared(String url){
        prefModel.saveTokenToShared("baseUrl",url);
    }

    public String getUrlFromSharedPref(){
        return prefModel.getDataFromShared("baseUrl");
    }

    @Override
    public void clearRepo() {
        super.clearRepo();
    }
}
