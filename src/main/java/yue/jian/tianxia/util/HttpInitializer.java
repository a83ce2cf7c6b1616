/*
 * Sets up the shared RxHttp client with a file-backed cookie store and 10-second connect, read and
 * write timeouts. It then configures a response cache in the external cache folder.
 */
package yue.jian.tianxia.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        //创建保存Cookie的文件夹
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");

        /*OkHttp配置*/
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        /*设置OkHttpClient*/
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);
        /*配置缓存*/
        //缓存路径
        File cacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");
        // The cache holds up to 100000 bytes. In this mode the network is tried first, and the
        // cache is read only when the request fails.
        long cacheSize = 100000;
        RxHttpPlugins.setCache(cacheDir, cacheSize, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Requests that differ only in their time parameter share one cache entry, because that
        // key is left out of the cache key.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
