/*
 * Stand-in (see rxhttp.wrapper.param.RxHttp): the response cache. setCache(dir, size, mode) turns
 * it on; setExcludeCacheKeys(keys) names the parameters left out of a reply's cache key.
 */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> ignoredKeys = new HashSet<>();

    public static void setCache(File dir, long size, CacheMode mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        ignoredKeys.addAll(Arrays.asList(keys));
    }

    /** Sends the request and returns its body; in REQUEST_NETWORK_FAILED_READ_CACHE mode a failure falls back to the kept reply. */
    public static String execute(OkHttpClient client, Request request, Map<String, String> params) throws IOException {
        // Any other cache mode works here as network only, unlike RxHttp, where for instance
        // READ_CACHE_FAILED_REQUEST_NETWORK reads the cache first.
        File cached = cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE ? new File(cacheDir, cacheKey(request, params)) : null;
        String body;
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            body = response.body().string();
        } catch (IOException e) {
            if (cached != null && cached.isFile()) {
                try (BufferedSource source = Okio.buffer(Okio.source(cached))) {
                    return source.readUtf8();
                }
            }
            throw e;
        }
        // The cap is checked per reply by its length in chars, and old files are never removed; in
        // RxHttp, maxSize bounds the whole cache on disk.
        if (cached != null && body.length() <= maxSize && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
            try (BufferedSink sink = Okio.buffer(Okio.sink(cached))) {
                sink.writeUtf8(body);
            } catch (IOException ignored) {
                // the reply is still good; it is only not kept
            }
        }
        return body;
    }

    private static String cacheKey(Request request, Map<String, String> params) {
        HttpUrl.Builder url = request.url().newBuilder();
        Map<String, String> kept = new TreeMap<>(params);
        for (String key : ignoredKeys) {
            url.removeAllQueryParameters(key);
            kept.remove(key);
        }
        return ByteString.encodeUtf8(request.method() + " " + url.build() + " " + kept).md5().hex();
    }
}
