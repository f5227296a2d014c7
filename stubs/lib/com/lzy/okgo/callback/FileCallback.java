package com.lzy.okgo.callback;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

/**
 * Stand-in for OkGo's FileCallback (see OkGo): the body is written to a new temporary file, which
 * is what onSuccess receives.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File file = File.createTempFile("okgo", ".download");
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }
}
