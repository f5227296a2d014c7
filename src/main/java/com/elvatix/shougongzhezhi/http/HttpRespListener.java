/*
 * Callbacks that GsonCallback2 invokes with either the parsed body or an HTTP code plus the cause.
 */
package com.elvatix.shougongzhezhi.http;

public interface HttpRespListener<T> {

    void onRespSuccess(T t);

    void onRespFailure(int code, Throwable throwable);

}
