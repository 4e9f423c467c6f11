package network;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.retrofit.converter.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit factory for its server at HostManager.HOST: services return Call (answered
 * through callback.ApiCallback on the main thread) or Flowable/Observable (getRxService). The
 * Retrofit is built again when the host changed (HostManager.updateHost).
 */
public class ApiClient {

    private static volatile ApiClient instance;

    private final OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private String baseUrl;

    private ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static ApiClient instance() {
        return getInstance();
    }

    /** The Retrofit itself, for callers that create the service on it. */
    public static Retrofit getService() {
        return getInstance().retrofit();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public <T> T getRxService(Class<T> service) {
        return create(service);
    }

    private synchronized Retrofit retrofit() {
        String host = HostManager.HOST;
        if (retrofit == null || !host.equals(baseUrl)) {
            baseUrl = host;
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClient)
                    // Android's Retrofit answers on the main thread: kept wherever it runs
                    .callbackExecutor(mainHandler::post)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
