/*
 * Reports how far an image download has got to the target whose model text matches the url. The
 * first instance registers with Glide a loader that fetches every GlideUrl through one shared
 * OkHttpClient and wraps the response stream; each read looks up the target stored under the url
 * string and posts onProgress to the main thread. A target stores itself when its load starts,
 * removes itself on failure or success, and passes the resource and the size query on to the
 * wrapped target.
 */
package com.teldelor.search.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.teldelor.search.MyApp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide target that reports the download progress of its model's url on the main thread.
 * Glide http loads go through an OkHttp loader registered with the first target; loads started
 * before that registration report no progress.
 */
public abstract class ProgressTarget<T, Z> extends BaseTarget<Z> {
    /**
     * Read on Glide's fetch threads and written on the main thread, hence a concurrent map; keyed
     * by String.valueOf(model), so progress reaches a target only when that text equals the url
     * string, and a later target with the same model replaces the earlier one.
     */
    private static final Map<String, ProgressTarget> TARGETS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Made once together with the loader registration, so null means the loader is not yet
     * registered.
     */
    private static OkHttpClient client;
    private final T model;
    private final Target<Z> target;

    public ProgressTarget(T model, Target<Z> target) {
        this.model = model;
        this.target = target;
        if (client == null) {
            client = new OkHttpClient();
            Glide.get(MyApp.getContext()).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                @Override
                public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                    // Each GlideUrl load, whatever its size, gets a new Fetcher.
                    return (StreamModelLoader<GlideUrl>) (url, width, height) -> new Fetcher(url);
                }

                @Override
                public void teardown() {
                }
            });
        }
    }

    /**
     * Runs on the main thread after each chunk read; expectedLength is -1 when the server sends no
     * length. Empty here for subclasses to override.
     */
    public void onProgress(long bytesRead, long expectedLength) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Stored before the fetch begins, so the first reads already find it.
        TARGETS.put(String.valueOf(model), this);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        TARGETS.remove(String.valueOf(model));
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        TARGETS.remove(String.valueOf(model));
        // With no wrapped target the resource is dropped, and getSize asks for the original size.
        if (target != null) {
            target.onResourceReady(resource, glideAnimation);
        }
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        if (target != null) {
            target.getSize(cb);
        } else {
            // SIZE_ORIGINAL asks Glide to load at the image's own size.
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        }
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        private Call call;
        private ResponseBody body;

        Fetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            // This string is the key progress lookups use, so it must equal the model's text.
            String key = url.toStringUrl();
            call = client.newCall(new Request.Builder().url(key).build());
            Response response = call.execute();
            // The body is kept so cleanup can close it, whether or not the response succeeded.
            body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("http " + response.code());
            }
            long total = body.contentLength();
            return new FilterInputStream(body.byteStream()) {
                long read;

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    // n is -1 at end of stream, so only positive counts are added; e.g. chunks of
                    // 4096 and 1000 bytes report 4096, then 5096, of total.
                    int n = super.read(b, off, len);
                    read += n > 0 ? n : 0;
                    // Looked up on every read, so a target that has removed itself stops getting
                    // updates; done copies the count because the posted lambda runs later while
                    // read keeps growing.
                    ProgressTarget t = TARGETS.get(key);
                    long done = read;
                    if (t != null) {
                        MAIN.post(() -> t.onProgress(done, total));
                    }
                    return n;
                }
            };
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public String getId() {
            // Glide's cache id for this load is the url's cache key.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            // Stops the request in flight, so its blocked execute or read fails.
            if (call != null) {
                call.cancel();
            }
        }
    }
}
