package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo's base Request (see OkGo). A status of 404 or 5xx, a failed call or a failed
 * convertResponse reaches onError; anything else reaches onSuccess with the converted body.
 */
public abstract class Request<T> {

    private static final OkHttpClient client = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * isReplace is ignored here and a repeated key always overwrites, while OkGo keeps both values
     * when isReplace is false.
     */
    public Request<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public Request<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(generateRequest().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.code() == 404 || raw.code() >= 500) throw new IOException("HTTP " + raw.code());
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable e) {
                    response = Response.error(raw, e);
                } finally {
                    raw.close();
                }
                Response<T> result = response;
                main.post(() -> {
                    if (result.getException() == null) callback.onSuccess(result);
                    else callback.onError(result);
                });
            }
        });
    }
}
