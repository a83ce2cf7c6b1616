package yue.jian.tianxia.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.e_2;
import k.f.i.r;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        //创建保存Cookie的文件夹
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");

        /*OkHttp配置*/
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new k.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        /*设置OkHttpClient*/
        r.n(okHttpClient);
        r.q(true, true);
        /*配置缓存*/
        //缓存路径
        File cacheDir = new File(context.getExternalCacheDir(), "RxHttpCache");
        long cacheSize = 100000;
        e_2.h(cacheDir, cacheSize, k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
