package app.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import app.support.PreferenceHelper;
import app.support.UserSession;

import base.AppContext;

/**
 * Builds the one Retrofit that ApiClient and the presenters create ApiService from. ApiService's
 * URLs are absolute; while the system property sprout.server is set (e.g.
 * http://127.0.0.1:8089), requests for app.service.example go to that server instead. While a user
 * is logged in, each request carries the token saved at login as the header "token".
 */
public class RetrofitClient {

    private static final String HOST = "app.service.example";

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                if (UserSession.isLoggedIn()) {
                    request = request.newBuilder().header("token", PreferenceHelper.getStringPref(AppContext.getContext(), "token")).build();
                }
                String server = System.getProperty("sprout.server");
                if (server != null && !server.isEmpty() && HOST.equals(request.url().host())) {
                    HttpUrl target = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://" + HOST + "/app/")
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return getInstance();
    }
}
