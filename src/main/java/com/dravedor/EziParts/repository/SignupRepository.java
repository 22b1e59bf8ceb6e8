/*
 * Handles sign-up: REST calls to register a user and fetch countries and email checks, phone
 * verification through Firebase, and saving tokens through SharedPrefModel. The Firebase part
 * keeps state between calls. sendVerificationCode or resendVerificationCode starts verification,
 * the shared callbacks record verificationId and resendingToken when a code is sent, and
 * verifyCode needs that verificationId later. Each Firebase method replaces the response field
 * with a new LiveData. The callbacks post to whatever that field holds when they fire, not to the
 * LiveData that was returned when the request started.
 */
package com.dravedor.EziParts.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.model.firebase.CodeMsgStatus;
import com.dravedor.EziParts.model.firebase.FirebaseResponse;
import com.dravedor.EziParts.model.signup.CheckEmailResponse;
import com.dravedor.EziParts.model.signup.CountriesResponse;
import com.dravedor.EziParts.model.signup.CountriesService;
import com.dravedor.EziParts.model.signup.RegisterUserService;
import com.dravedor.EziParts.model.signup.SignupResponse;
import com.dravedor.EziParts.model.signup.UserModel;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupRepository {

    private static SignupRepository signupRepository;
    private final RegisterUserService registerService;
    private final CountriesService countriesService;

    /**
     * Set only in onCodeSent; while it is null, verifyCode starts no sign-in.
     */
    private String verificationId;
    /**
     * Also set only in onCodeSent; resendVerificationCode passes it as is, so it is null if no
     * code has been sent yet.
     */
    private PhoneAuthProvider.ForceResendingToken resendingToken;
    /**
     * Current target for Firebase results, replaced by each send, each resend and each verifyCode
     * that has a verificationId.
     */
    private MutableLiveData<FirebaseResponse> response;
    private final SharedPrefModel prefModel;

    /**
     * Keys under which saveToken, getToken and saveFireBaseToken store values through prefModel.
     */
    public static final String TOKEN_KEY = "token_key";
    public static final String FIREBASE_TOKEN_KEY = "firebase_token_key";


    /**
     * One callback object reused for every verification request; it reads the response field when
     * an event fires, so a late event from an earlier request lands in the newest LiveData.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // Posts COMPLETED with the SMS code and the credential itself; this path leaves
            // verificationId unchanged.
            String myCode = phoneAuthCredential.getSmsCode();
            FirebaseResponse firebaseResponse = new FirebaseResponse();
            firebaseResponse.setCodeMsg(CodeMsgStatus.COMPLETED.toString());
            firebaseResponse.setSentCode(myCode);
            firebaseResponse.setPhoneAuthCredential(phoneAuthCredential);
            // postValue can be called from any thread, and observers receive the value later on
            // the main thread.
            response.postValue(firebaseResponse);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            FirebaseResponse firebaseResponse = new FirebaseResponse();
            firebaseResponse.setCodeMsg(CodeMsgStatus.ERROR.toString());
            firebaseResponse.setErrorMsg(e.getMessage());
            response.postValue(firebaseResponse);
        }


        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            FirebaseResponse firebaseResponse = new FirebaseResponse();
            firebaseResponse.setCodeMsg(CodeMsgStatus.SENT.toString());
            // Stored for verifyCode and resendVerificationCode; the SENT response posted below
            // carries neither value.
            verificationId = s;
            resendingToken = forceResendingToken;
            response.postValue(firebaseResponse);
        }
    };

    private SignupRepository() {
        registerService = RetrofitFactory.createService(RegisterUserService.class);
        countriesService = RetrofitFactory.createService(CountriesService.class);
        prefModel = SharedPrefModel.getInstance();
    }

    /**
     * Creates the instance the first time it is called; every later call returns that same object,
     * and with it the verification state kept in its fields.
     */
    public static SignupRepository getInstance() {
        if (signupRepository != null) {
            return signupRepository;
        }
        signupRepository = new SignupRepository();
        return signupRepository;
    }

    /**
     * A non-2xx status leaves the LiveData unset, and only a failed call sets null.
     */
    public MutableLiveData<SignupResponse> signup(UserModel request) {
        final MutableLiveData<SignupResponse> result = new MutableLiveData<>();

        Call<SignupResponse> call = registerService.registerUser(request);
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<SignupResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    public MutableLiveData<CountriesResponse> getCountries() {
        final MutableLiveData<CountriesResponse> result = new MutableLiveData<>();
        Call<CountriesResponse> call = countriesService.getCountriesList();
        call.enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * Starts verification with a 60-second timeout and runs the callbacks on the main thread; the
     * returned LiveData receives SENT, COMPLETED or ERROR until another Firebase method replaces
     * the field.
     */
    public MutableLiveData<FirebaseResponse> sendVerificationCode(String phone) {
        response = new MutableLiveData<>();
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phone,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallbacks
        );
        return response;
    }

    /**
     * Same as sendVerificationCode, but also passes the stored resendingToken.
     */
    public MutableLiveData<FirebaseResponse> resendVerificationCode(String phone) {
        response = new MutableLiveData<>();
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phone,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallbacks,
                resendingToken
        );
        return response;
    }

    /**
     * Builds a credential from the stored verificationId and the entered code and signs in:
     * success posts VERIFIED, and any failed task posts INVALID.
     */
    public MutableLiveData<FirebaseResponse> verifyCode(String code) {
        if (verificationId != null) {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            response = new MutableLiveData<>();
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseResponse firebaseResponse = new FirebaseResponse();
                        firebaseResponse.setCodeMsg(CodeMsgStatus.VERIFIED.toString());
                        response.postValue(firebaseResponse);
                    } else {
                        FirebaseResponse firebaseResponse = new FirebaseResponse();
                        firebaseResponse.setCodeMsg(CodeMsgStatus.INVALID.toString());
                        response.postValue(firebaseResponse);
                    }
                }
            });
        }
        // With no verificationId, nothing is started and this returns the current field, which is
        // null before any send and otherwise the LiveData from the last send.
        return response;
    }

    /**
     * saveToken and getToken read and write the same TOKEN_KEY entry.
     */
    public void saveToken(String token) {
        prefModel.saveTokenToShared(TOKEN_KEY, token);
    }

    public String getToken() {
        return prefModel.getDataFromShared(TOKEN_KEY);
    }

    public void saveFireBaseToken(String token) {
        prefModel.saveTokenToShared(FIREBASE_TOKEN_KEY, token);
    }

    /**
     * A non-2xx status posts a null body. A network failure is logged and also posts null.
     */
    public MutableLiveData<CheckEmailResponse> checkEmail(String email) {
        final MutableLiveData<CheckEmailResponse> checkEmailData = new MutableLiveData<>();
        Call<CheckEmailResponse> emailResponseCall = registerService.checkEmailValidation(email);
        emailResponseCall.enqueue(new Callback<CheckEmailResponse>() {
            @Override
            public void onResponse(Call<CheckEmailResponse> call, Response<CheckEmailResponse> response) {
                if (response != null) {
                    // Uses postValue, unlike the setValue in the other REST callbacks here.
                    checkEmailData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CheckEmailResponse> call, Throwable t) {
                Log.d("error", String.valueOf(t.getMessage()));
                checkEmailData.postValue(null);
            }
        });
        return checkEmailData;
    }

    /**
     * Writes any key through the same saveTokenToShared used for tokens, so passing TOKEN_KEY or
     * FIREBASE_TOKEN_KEY overwrites the stored token.
     */
    public void saveDataToShared(String key,String data) {
        prefModel.saveTokenToShared(key, data);
    }
}
