package com.dranonor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dranonor.MyApplication;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the SMS server (meta-data SERVER_URL) to send a code and to check one. Results are passed
 * to the listener on OkHttp's thread, not the main thread.
 */
public class VerificationCodeUtils {
    public static final int TYPE_GET = 1;
    public static final int TYPE_VALID = 2;

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Read when the reply arrives, because callers set it right after starting the request.
     */
    private static CallBackListener listener;

    public interface CallBackListener {
        void onFailure(IOException e, int type);

        void onSuccess(Response response, int code, String message, int type);
    }

    public static void setOnCallBackListener(CallBackListener callBackListener) {
        listener = callBackListener;
    }

    // 发送验证码
    public static void getCode(Context context, String phone) {
        FormBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .build();
        post(getServerUrl(context) + "/sms/send", formBody, TYPE_GET);
    }

    // 验证验证码
    public static void codeValid(String phone, String code) {
        FormBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("code", code)
                .build();
        post(getServerUrl(MyApplication.getContext()) + "/sms/verify", formBody, TYPE_VALID);
    }

    private static void post(String url, FormBody formBody, final int type) {
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e, type);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Result result = new Gson().fromJson(response.body().string(), Result.class);
                listener.onSuccess(response, result.code, result.msg, type);
            }
        });
    }

    private static String getServerUrl(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new RuntimeException(e);
        }
    }

    /**
     * The server's reply: {"code":N,"msg":"..."}, code 0 meaning success.
     */
    private static class Result {
        int code;
        String msg;
    }
}
