package prince.tv.proo.Api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ACCService {
    /**
     * Retrofit for the panel at base. When the system property "panel.url" is set (for example
     * http://127.0.0.1:8080), every request's scheme, host and port are replaced by it.
     * Replies are delivered on the main thread, where the callers update their views.
     */
    public static Retrofit ConfRetrofit(String base) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String panel = System.getProperty("panel.url");
        if (panel != null) {
            HttpUrl target = HttpUrl.get(panel);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(target.scheme())
                            .host(target.host()).port(target.port()).build()).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
