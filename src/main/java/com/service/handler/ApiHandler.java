package com.service.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenlelin.foodkiosk.R;
import com.general.files.GeneralFunctions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts request parameters to the kiosk server, whose address is the SERVER_URL setting (default
 * R.string.server_url), and hands the response to the listener on the main thread.
 */
public class ApiHandler {
    private static final OkHttpClient client = new OkHttpClient();

    public interface SetDataResponse {
        /** The response body, or null when the request failed. */
        void setResponse(String responseString);
    }

    /**
     * Parameters with a null value are left out. While the request runs a loader shows when
     * isLoaderShown is set; isLoaderCancelable lets the customer close it.
     */
    public static void execute(Context context, HashMap<String, String> parameters, boolean isLoaderShown,
                               boolean isLoaderCancelable, GeneralFunctions generalFunc, SetDataResponse listener) {
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("SERVER_URL", context.getString(R.string.server_url));
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (parameter.getValue() != null) {
                body.add(parameter.getKey(), parameter.getValue());
            }
        }
        ProgressDialog loader = isLoaderShown ? ProgressDialog.show(context, "",
                generalFunc.retrieveLangLBl("Loading", "LBL_LOADING"), true, isLoaderCancelable) : null;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseString = null;
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        responseString = answer.body().string();
                    }
                } catch (IOException e) {
                    // a body that breaks off is a failure: null
                }
                deliver(responseString);
            }

            private void deliver(String responseString) {
                mainHandler.post(() -> {
                    if (loader != null && loader.isShowing()) {
                        loader.dismiss();
                    }
                    listener.setResponse(responseString);
                });
            }
        });
    }
}
