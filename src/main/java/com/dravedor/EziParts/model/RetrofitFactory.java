package com.dravedor.EziParts.model;

import android.os.Handler;
import android.os.Looper;

import com.dravedor.EziParts.Constants;
import com.dravedor.EziParts.model.ResponseHandling.CheckInternetEvent;
import com.dravedor.EziParts.model.ResponseHandling.InternalServerErrorEvent;
import com.dravedor.EziParts.model.ResponseHandling.TimeOutEvent;
import com.dravedor.EziParts.model.ResponseHandling.UnauthorizedEvent;
import com.dravedor.EziParts.model.ResponseHandling.UnknownErrorEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit services against Constants.BASE_URL. Every request carries the stored
 * "token_key" as its Authorization header; callbacks come back on the main thread. Failures are
 * also posted on EventBus for BaseActivity's dialogs: 401 UnauthorizedEvent, 5xx
 * InternalServerErrorEvent, other 4xx UnknownErrorEvent, a timeout TimeOutEvent and any other
 * network failure CheckInternetEvent. Events are posted from the main thread, in order with the
 * callbacks, so a screen that is starting while its first call is answered still gets them.
 */
public class RetrofitFactory {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                String token = SharedPrefModel.getInstance().getDataFromShared("token_key");
                if (!token.isEmpty()) {
                    request.header("Authorization", token);
                }
                Response response;
                try {
                    response = chain.proceed(request.build());
                } catch (SocketTimeoutException e) {
                    post(TimeOutEvent.instance());
                    throw e;
                } catch (IOException e) {
                    post(CheckInternetEvent.instance());
                    throw e;
                }
                if (response.code() == 401) {
                    post(UnauthorizedEvent.instance());
                } else if (response.code() >= 500) {
                    post(InternalServerErrorEvent.instance());
                } else if (response.code() >= 400) {
                    post(UnknownErrorEvent.instance());
                }
                return response;
            })
            .build();

    private static void post(Object event) {
        MAIN.post(() -> EventBus.getDefault().post(event));
    }

    public static <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CLIENT)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
