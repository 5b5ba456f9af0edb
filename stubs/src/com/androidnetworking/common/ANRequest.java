// Stand-in for com.androidnetworking.common.ANRequest of Fast Android Networking, which no
// registry here serves. Multipart uploads (with upload progress) answered as a JSONObject, and
// downloads to a file (with download progress), run by OkHttp; every listener is called on the
// main looper. A multipart parameter object is turned into strings by Gson, so its
// @SerializedName names are the part names, as in the real library.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, File> files;
    private final Map<String, String> parameters;
    private final String dirPath;
    private final String fileName;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;

    private ANRequest(String url, Map<String, File> files, Map<String, String> parameters,
                      String dirPath, String fileName) {
        this.url = url;
        this.files = files;
        this.parameters = parameters;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : parameters.entrySet()) {
            body.addFormDataPart(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, File> f : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(f.getValue().getName());
            body.addFormDataPart(f.getKey(), f.getValue().getName(), RequestBody.create(f.getValue(),
                    MediaType.parse(type != null ? type : "application/octet-stream")));
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(new ProgressBody(body.build())).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onError(new ANError(e)));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody != null ? responseBody.string() : "";
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + text);
                    }
                    JSONObject json = new JSONObject(text);
                    MAIN.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    MAIN.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    public void startDownload(final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            MAIN.post(() -> listener.onError(new ANError(e)));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(dirPath, fileName);
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(dirPath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dirPath);
                    }
                    long total = responseBody.contentLength();
                    long done = 0;
                    byte[] chunk = new byte[8192];
                    try (InputStream in = responseBody.byteStream();
                         OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(chunk)) != -1) {
                            out.write(chunk, 0, n);
                            done += n;
                            postDownloadProgress(done, total);
                        }
                    }
                    MAIN.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    target.delete();
                    MAIN.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    private void postDownloadProgress(long done, long total) {
        final DownloadProgressListener l = downloadProgressListener;
        if (l != null && total > 0) {
            MAIN.post(() -> l.onProgress(done, total));
        }
    }

    /** Counts the bytes written of a request body and reports them as upload progress. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final UploadProgressListener l = uploadProgressListener;
                    final long done = written;
                    if (l != null && total > 0) {
                        MAIN.post(() -> l.onProgress(done, total));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, File> files = new LinkedHashMap<>();
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (p.getKey() != null && p.getValue() != null) {
                        parameters.put(p.getKey(), p.getValue());
                    }
                }
            }
            return this;
        }

        public MultiPartBuilder addMultipartParameter(Object object) {
            if (object != null) {
                Gson gson = new Gson();
                HashMap<String, String> map = gson.fromJson(gson.toJson(object),
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                addMultipartParameter(map);
            }
            return this;
        }

        /**
         * The priority is ignored here and calls run in OkHttp's own order, whereas Fast Android
         * Networking uses it to order queued requests.
         */
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, files, parameters, null, null);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * As with uploads, the priority is dropped here, while the library uses it to order queued
         * downloads.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, new LinkedHashMap<>(), new LinkedHashMap<>(), dirPath, fileName);
        }
    }
}
