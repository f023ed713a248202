/*
 * Builds the networking stack as a chain. A disk Cache feeds an OkHttpClient, which, with a Gson
 * instance, feeds a Retrofit, from which the ApiService implementation is created; the factory
 * classes in this package call these methods in that order. The client stamps device, version and
 * location headers plus the stored login cookies onto each request. It saves the server's cookie
 * set whenever a JSESSIONID cookie comes back, and it rewrites the Cache-Control of network
 * responses depending on whether the device is online.
 */
package com.allevex.health.di;

import android.util.Log;

import com.allevex.health.api.ApiService;
import com.allevex.health.storage.StoragePaths;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.location.LocationHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Carries no annotations here. The factory classes call its methods directly, and each call builds
 * a fresh object.
 */
public class ApiServiceModule {

    /** The backend's address: the health.baseUrl system property, or the service's own. */
    public static String baseUrl() {
        // The property is read on every call, so it takes effect only if it is set before
        // provideRetrofit runs.
        return System.getProperty("health.baseUrl", "https://service.example/");
    }


    public ApiServiceModule() {
    }

    public Cache provideCache() {
        File cacheFile = new File(StoragePaths.externalRoot, "HttpResponseCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the HttpResponseCache directory may hold
        // before OkHttp evicts entries.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(cacheFile, cacheSize);
    }

    public OkHttpClient provideOkHttpClient(Cache cache) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing, though it stays in the chain.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // 添加request header
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header() replaces any value the request already carries under the same name.
                // phoneResolution and defaultCityId are always sent empty, and latitude and
                // longitude are read from LocationHelper anew for each request.
                Request.Builder requestBuilder = request.newBuilder()
                        .header("Response-Content-Type", "application/json")
                        .header("devId", ToastUtil.getDeviceId())
                        .header("phoneType", ToastUtil.getPhoneType())
                        .header("phoneNetWorkType", "mobile")
                        .header("phoneOSVersion", ToastUtil.getOsVersion())
                        .header("phoneResolution", "")
                        .header("version", ToastUtil.getVersionName())
                        .header("versionCode", String.valueOf(ToastUtil.getVersionCode()))
                        .header("devType", "android")
                        .header("sourceType", "client")
                        .header("macAddress", ToastUtil.getMacAddress())
                        .header("channel", "health_android")
                        .header("cityId", LocationHelper.getCityCode())
                        .header("defaultCityId", "")
                        .header("serialNumber", ToastUtil.getSerialNumber())
                        .header("androidId", ToastUtil.getAndroidId())
                        .header("latitude", String.valueOf(LocationHelper.currentLocation.latitude))
                        .header("longitude", String.valueOf(LocationHelper.currentLocation.longitude));

                // 添加cookie
                Set<String> cookies = CookieStore.getLoginCookie();
                // Uses addHeader, not header, so each stored cookie becomes its own Cookie header.
                // When the store returns null, the request goes out with no Cookie header.
                if (cookies != null) {
                    for (String cookie : cookies) {
                        requestBuilder.addHeader("Cookie", cookie);
                    }
                }
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        Interceptor cookieInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);

                // Only a response whose Set-Cookie values include one starting with JSESSIONID
                // updates the store; a response that sets only other cookies is ignored.
                boolean isContainCookie = false;
                for (String value : response.headers("Set-Cookie")) {
                    if (value.startsWith("JSESSIONID")) {
                        isContainCookie = true;
                        break;
                    }
                }

                if (isContainCookie) {
                    // Copies every Set-Cookie value of that response, not just the JSESSIONID one,
                    // into a set, so duplicate values collapse.
                    HashSet<String> cookies = new HashSet<>(response.headers("Set-Cookie"));
                    CookieStore.saveCookies(cookies);
                }
                return response;
            }
        };

        // 有网时沿用请求的缓存策略，无网时只读缓存
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // When offline, the outgoing request is switched to FORCE_CACHE before it is
                // passed on.
                if (!ToastUtil.isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response originalResponse = chain.proceed(request);

                if (ToastUtil.isNetworkAvailable()) {
                    String cacheControl = request.cacheControl().toString();
                    Log.i("ApiServiceModule", "has network ,cacheControl=" + cacheControl);
                    return originalResponse.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days of allowed staleness
                    // written into the offline response's Cache-Control.
                    int maxStale = 60 * 60 * 24 * 28;
                    Log.i("ApiServiceModule", "network error ,maxStale=" + maxStale);
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };

        // Application interceptors run in the order they were added, so the request that the
        // cookie interceptor forwards already carries the device headers and cookies.
        // cacheInterceptor is a network interceptor, running below the cache on each request that
        // reaches the network, so its rewritten Cache-Control is what the cache stores. Connects
        // time out after 30 seconds and reads after 20.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(cookieInterceptor)
                .cache(cache)
                .addNetworkInterceptor(cacheInterceptor)
                .build();
    }

    public Gson provideGson() {
        // JSON dates are parsed and written with this pattern: a date, a literal T, a time to the
        // second, and a numeric zone offset such as +0800.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
    }

    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // The RxJava2 adapter is what lets ApiService methods return Observable, and the Gson
        // converter turns each body into its ResultInfo type.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call creates a new proxy that implements every ApiService method over the given
     * Retrofit.
     */
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
