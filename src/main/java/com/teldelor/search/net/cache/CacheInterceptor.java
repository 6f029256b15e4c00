/*
 * Network interceptor that forwards each request untouched and returns the chain's response as it
 * is.
 */
package com.teldelor.search.net.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    // 接口全是 POST 且客户端未配置 Cache，OkHttp 不缓存，原样放行
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
