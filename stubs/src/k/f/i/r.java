/*
 * Stand-in for the HTTP request wrapper the app was built with (not served), under the names its
 * callers use. k(url) is a GET, o(path) a form POST against ApiConfig.baseUrl, e(key, value) adds
 * a parameter and b(type) sends the request with OkHttp off the main thread and parses the JSON
 * reply with Gson.
 */
package k.f.i;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import k.e_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import yue.jian.tianxia.entity.ApiConfig;

public class r {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    /** A GET of this absolute url; parameters go in its query. */
    public static r k(String url) {
        return new r(url);
    }

    /** A form POST of this path under ApiConfig.baseUrl. */
    public static r o(String path) {
        return new t(ApiConfig.baseUrl + path);
    }

    public static void n(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug logs each request and its reply; segmentPrint only splits long logs there. */
    public static void q(boolean debug, boolean segmentPrint) {
        r.debug = debug;
    }

    public r e(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    Request request() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }

    /** Emits the reply parsed as type; a failed request, a non-2xx code or an empty body is an error. */
    public <T> Observable<T> b(final Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = request();
            String body = e_2.execute(client, request, params);
            if (debug) {
                Log.d("HTTP", request.method() + " " + request.url() + " " + params + " -> " + body);
            }
            return new Gson().fromJson(body, type);
        }).subscribeOn(Schedulers.io());
    }
}
