// Stand-in for the stark framework's content API client: fetches tags and resources over HTTP.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import converter.ScalarsConverterFactory;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Answers are {"code":0,"msg":...,"data":[...]}; code != 0, an HTTP or parse failure gives
 * onResult(false, message, null). Results arrive on the main thread, and are dropped once the
 * owner is destroyed. The system property "stk.api.host" (e.g. http://127.0.0.1:8123) replaces
 * scheme, host and port of every url.
 */
public class StkResApi {
    private static final Gson GSON = new Gson();
    private static Service sService;
    private static Handler sHandler;

    interface Service {
        @GET
        Call<String> get(@Url String url, @QueryMap Map<String, String> params);
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** The cache flag is accepted but every call goes to the server. */
    public static void getChildTagAndResource(LifecycleOwner owner, String url, Map<String, String> params,
                                              boolean cache, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                       boolean cache, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          boolean cache, ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    private static synchronized Service service() {
        if (sService == null) {
            sService = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .addConverterFactory(new ScalarsConverterFactory())
                    .build()
                    .create(Service.class);
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sService;
    }

    private static String hostUrl(String url) {
        String host = System.getProperty("stk.api.host");
        if (host == null || host.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(host);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, String> params, Type dataType,
                                    ResultCallback<T> callback) {
        service().get(hostUrl(url), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    deliver(owner, callback, false, "HTTP " + response.code(), null);
                    return;
                }
                try {
                    JsonObject answer = JsonParser.parseString(response.body()).getAsJsonObject();
                    JsonElement msg = answer.get("msg");
                    String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                    if (answer.get("code").getAsInt() != 0) {
                        deliver(owner, callback, false, message, null);
                    } else {
                        T data = GSON.fromJson(answer.get("data"), dataType);
                        deliver(owner, callback, true, message, data);
                    }
                } catch (RuntimeException e) {
                    deliver(owner, callback, false, "Bad answer: " + e.getMessage(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                deliver(owner, callback, false, String.valueOf(t.getMessage()), null);
            }
        });
    }

    private static <T> void deliver(LifecycleOwner owner, ResultCallback<T> callback, boolean success, String msg,
                                    T data) {
        sHandler.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(success, msg, data);
            }
        });
    }
}
