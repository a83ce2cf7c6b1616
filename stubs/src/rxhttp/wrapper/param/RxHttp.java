/*
 * Stand-in for RxHttp, the HTTP request wrapper the app was built with (not served). get(url) is a
 * GET, postForm(path) a form POST against ApiConfig.baseUrl, add(key, value) adds a parameter and
 * asClass(type) sends the request with OkHttp off the main thread and parses the JSON reply with
 * Gson.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.RxHttpPlugins;

import yue.jian.tianxia.entity.ApiConfig;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    final String url;
    final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    /** A GET of this absolute url; parameters go in its query. */
    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    /** A form POST of this path under ApiConfig.baseUrl. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(ApiConfig.baseUrl + path);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug logs each request and its reply; segmentPrint only splits long logs there. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored in this stub, so long logs are never split.
        RxHttp.debug = debug;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    Request request() {
        // The url is used exactly as given, and HttpUrl.get throws if it is not absolute; the
        // library would instead prefix a declared default domain.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }

    /** Emits the reply parsed as type; a failed request, a non-2xx code or an empty body is an error. */
    public <T> Observable<T> asClass(final Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = request();
            String body = RxHttpPlugins.execute(client, request, params);
            if (debug) {
                Log.d("HTTP", request.method() + " " + request.url() + " " + params + " -> " + body);
            }
            return new Gson().fromJson(body, type);
        }).subscribeOn(Schedulers.io());
    }
}
