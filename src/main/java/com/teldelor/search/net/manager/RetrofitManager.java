/*
 * Builds Retrofit service proxies that all share one static OkHttpClient. An application
 * interceptor runs on each request. It reads the stored user object and adds a Connection: close
 * header. It adds a uid header when a user id is present. It adds the saved session Cookie only
 * when the full request URL is in cookieUrl. The request then passes through the body logger and
 * the cache interceptor.
 */
package com.teldelor.search.net.manager;

import android.text.TextUtils;

import com.teldelor.search.MyApp;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.cache.CacheInterceptor;
import com.teldelor.search.utils.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Logs full request and response headers and bodies. It is added after the header interceptor,
     * so it runs later and sees the uid and Cookie headers that interceptor added.
     */
    private static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();
    // 需要携带会话 Cookie 的请求地址
    private static List<String> cookieUrl = new ArrayList<>();
    static {
        // the log leaves out the session and the user's id
        loggingInterceptor.redactHeader("Cookie");
        loggingInterceptor.redactHeader("Set-Cookie");
        loggingInterceptor.redactHeader("uid");
        // Each URL is added only if it is not already present, so the list holds no duplicates.
        if (!cookieUrl.contains("http://search.example/login")) {
            cookieUrl.add("http://search.example/login");
        }
        if (!cookieUrl.contains("http://shop-api.example/setphone")) {
            cookieUrl.add("http://shop-api.example/setphone");
        }
    }

    /**
     * Built once when the class loads and shared by every service returned from createApi.
     * Interceptors run in the order added, so headers are set before logging. cacheInterceptor is
     * registered both as an application interceptor and as a network interceptor, and OkHttp skips
     * network interceptors for responses served from cache. Read, write and connect timeouts are
     * 100 seconds each, and a failed connection is not retried.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {


                    // The stored user is read on every request, so a login or logout takes effect
                    // on the next call without rebuilding the client; a null result is handled the
                    // same as a user with no id.
                    UserBean userInfo = SharedPrefUtil.getObject("user", "userBean",UserBean.class);

                    // With no stored user id no uid header is sent; the cookie decision below is
                    // made the same way in both branches.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_id())) {
                        // Example: a request to exactly one of the listed URLs gets Connection:
                        // close plus the session Cookie, while any other URL gets only Connection:
                        // close.
                        if (cookieUrl.contains(chain.request().url().toString())) {
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Connection","close")
                                    .addHeader("Cookie", SharedPrefUtil.getSession(MyApp.getContext()))
                                    .build());
                        }
                        return chain.proceed(chain.request().newBuilder().addHeader("Connection","close").build());
                    }else {
                        // The logged-in branch mirrors the one above but always adds uid with the
                        // stored user id.
                        if (cookieUrl.contains(chain.request().url().toString())) {
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Connection","close")
                                    .addHeader("uid",userInfo.getUser_id())
                                    .addHeader("Cookie", SharedPrefUtil.getSession(MyApp.getContext()))
                                    .build());
                        }
                        return chain.proceed(chain.request().newBuilder().addHeader("Connection","close").addHeader("uid",userInfo.getUser_id()).build());
                    }
                }
            })
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .readTimeout(100, TimeUnit.SECONDS)//读取超时
            .writeTimeout(100, TimeUnit.SECONDS) // 写入超时
            .connectTimeout(100, TimeUnit.SECONDS)  // 连接超时
            .retryOnConnectionFailure(false)//连接失败后是否重新连接
            .build();

    /**
     * Creates a new Retrofit instance on each call for the given base URL, using RxJava 2 call
     * adapters and Gson conversion. Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    public static <T> T createApi(Class<T> tClass, String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(tClass);
    }
}
