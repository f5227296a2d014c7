/*
 * OkGo callback that parses the HTTP body with Gson and passes the outcome to the HttpRespListener
 * methods. The target type comes from the constructor or, failing that, from the type argument of
 * the subclass's generic superclass, so instances need a subclass with a concrete T. When built
 * with a SmartRefreshLayout, both success and error stop its refresh and load-more animations
 * before the listener is called.
 */
package com.elvatix.shougongzhezhi.http;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class GsonCallback2<T> extends AbsCallback<T> implements HttpRespListener<T>{

    private Type type;
    private SmartRefreshLayout smartRefreshLayout;

    public GsonCallback2() {}

    public GsonCallback2(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public GsonCallback2(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) {
        if(response == null) return null;
        ResponseBody body = response.body();
        if(body == null) return null;
        Reader reader = body.charStream();
        // The type is found once and cached in the field, so later responses skip reflection. If
        // the superclass is raw, as in an anonymous subclass with no type argument, the
        // ParameterizedType cast throws ClassCastException.
        if (type == null) {
            // 通过反射获取类型
            //noinspection ConstantConditions
            Type genType = getClass().getGenericSuperclass();
            if (genType != null) {
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }
        }
        if(type != null) {
            Gson gson = new Gson();
            // fromJson reads the body stream directly and maps the JSON onto the resolved type.
            return gson.fromJson(reader, type);
        }
        return null;
    }

    /**
     * A null response is reported as a failure with code -1 rather than passed on as a null body.
     */
    @Override public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        finishRefreshAndLoadMore();
        if(response != null) {
            onRespSuccess(response.body());
        } else {
            onRespFailure(-1, new IllegalArgumentException("response == null"));
        }
    }

    @Override public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        finishRefreshAndLoadMore();
        onRespFailure(response.code(), response.getException());
    }

    private void finishRefreshAndLoadMore() {
        if(smartRefreshLayout != null) {
            // Each animation ends after a 200 ms delay.
            smartRefreshLayout.finishRefresh(200);
            smartRefreshLayout.finishLoadMore(200);
        }
    }

    /**
     * An empty default, so subclasses only have to implement onRespSuccess.
     */
    @Override public void onRespFailure(int code, Throwable throwable) {}
}
