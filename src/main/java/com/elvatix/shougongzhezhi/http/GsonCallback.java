package com.elvatix.shougongzhezhi.http;

/**
 * GsonCallback2 for callers that handle the whole OkGo response in onSuccess themselves, so
 * onRespSuccess has nothing left to do.
 */
public abstract class GsonCallback<T> extends GsonCallback2<T> {

    @Override public void onRespSuccess(T t) {}
}
