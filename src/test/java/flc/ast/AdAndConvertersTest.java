/*
 * Robolectric tests for two areas: the ad SDK start done by App and AdInitializer, including the
 * six privacy answers of the custom controller, and ScalarsConverterFactory with its per-type
 * response converters and the shared ScalarRequestBodyConverter. The converter checks run both
 * directly against the factory and end to end through Retrofit against a local HttpServer that
 * echoes each request body, so one test sees the Content-Type and text on the wire as well as the
 * parsed reply.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdCustomController;
import ads.AdInitializer;
import ads.AdSdkCallback;
import converter.ScalarRequestBodyConverter;
import converter.BooleanResponseBodyConverter;
import converter.ByteResponseBodyConverter;
import converter.CharacterResponseBodyConverter;
import converter.DoubleResponseBodyConverter;
import converter.FloatResponseBodyConverter;
import converter.IntegerResponseBodyConverter;
import converter.LongResponseBodyConverter;
import converter.ShortResponseBodyConverter;
import converter.StringResponseBodyConverter;
import converter.ScalarsConverterFactory;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The ad SDK start and the scalar converters of converter.ScalarsConverterFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAndConvertersTest {
    /**
     * Passed as both parameter and method annotations, so each factory lookup depends only on the
     * type.
     */
    private static final Annotation[] NONE = new Annotation[0];
    /**
     * The application Robolectric built from the manifest, so App.onCreate has run before any
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScalarsConverterFactory factory = new ScalarsConverterFactory();

    /**
     * Echo endpoint with one primitive int body and one boxed Character body, covering both kinds
     * of request-converter lookup.
     */
    interface Echo {
        @POST("echo")
        Call<Integer> integer(@Body int value);

        @POST("echo")
        Call<Character> character(@Body Character value);
    }

    @Test
    public void appStartHandsTheAdSdkTheAppControllerAndInitReportsSuccess() {
        // Both checks rely on App.onCreate having started the SDK with the app's controller.
        assertTrue(app instanceof App);
        assertTrue(TTAdSdk.getCustomController() instanceof AdCustomController);
        List<Boolean> results = new ArrayList<>();
        // results::add records each value the callback gets; a single true means init reported
        // once and succeeded.
        new AdInitializer().init(app, results::add);
        assertEquals(Collections.singletonList(true), results);
    }

    @Test
    public void privacyAnswersAllFollowTheConfigFlag() {
        TTCustomController controller = TTAdSdk.getCustomController();
        assertEquals(Arrays.asList(false, false, false, false, false, false), answers(controller));
        // Setting key a in app_config flips all six answers on the same controller, so each answer
        // reads the flag when asked rather than once.
        app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putBoolean("a", true).commit();
        assertEquals(Arrays.asList(true, true, true, true, true, true), answers(controller));
    }

    @Test
    public void sdkFailureReachesTheCallbackAsFalseAndNoCallbackIsAllowed() {
        List<Boolean> results = new ArrayList<>();
        AdSdkCallback callback = new AdSdkCallback(new AdInitializer(), results::add);
        // Calling fail then success on one callback yields false then true, each call forwarded in
        // order.
        callback.fail(4000, "init failed");
        callback.success();
        assertEquals(Arrays.asList(false, true), results);
        // A null InitCallback must not throw on failure.
        new AdSdkCallback(new AdInitializer(), null).fail(4000, "init failed");
    }

    @Test
    public void retrofitWithTheFactorySendsScalarsAsTextAndReadsThemBack() throws IOException {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Records each request as its Content-Type and body text, for example "text/plain;
            // charset=UTF-8 42".
            seen.add(exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(body, StandardCharsets.UTF_8));
            // Sends the same bytes back so the response converter parses exactly what was sent.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Echo echo = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(new ScalarsConverterFactory())
                    .build()
                    .create(Echo.class);
            // 42 goes out as the text "42" and comes back as Integer 42.
            assertEquals(Integer.valueOf(42), echo.integer(42).execute().body());
            assertEquals(Character.valueOf('x'), echo.character('x').execute().body());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
        assertEquals(Arrays.asList("text/plain; charset=UTF-8 42", "text/plain; charset=UTF-8 x"), seen);
    }

    @Test
    public void eachScalarTypeHasItsConverterAndOtherTypesFallThrough() throws IOException {
        // Each row holds the boxed type, the primitive type, the expected response converter, a
        // body text and the value it parses to; the Boolean row shows "TRUE" is read as true.
        Object[][] cases = {
                {String.class, String.class, StringResponseBodyConverter.INSTANCE, "hi there", "hi there"},
                {Boolean.class, boolean.class, BooleanResponseBodyConverter.INSTANCE, "TRUE", true},
                {Byte.class, byte.class, ByteResponseBodyConverter.INSTANCE, "-7", (byte) -7},
                {Character.class, char.class, CharacterResponseBodyConverter.INSTANCE, "z", 'z'},
                {Double.class, double.class, DoubleResponseBodyConverter.INSTANCE, "2.5", 2.5},
                {Float.class, float.class, FloatResponseBodyConverter.INSTANCE, "1.25", 1.25f},
                {Integer.class, int.class, IntegerResponseBodyConverter.INSTANCE, "123456", 123456},
                {Long.class, long.class, LongResponseBodyConverter.INSTANCE, "9000000000", 9000000000L},
                {Short.class, short.class, ShortResponseBodyConverter.INSTANCE, "-300", (short) -300},
        };
        for (Object[] c : cases) {
            // Boxed and primitive types must map to the same singleton converter.
            for (Type type : new Type[] {(Type) c[0], (Type) c[1]}) {
                Converter<ResponseBody, ?> in = factory.responseBodyConverter(type, NONE, null);
                assertSame(type.toString(), c[2], in);
                assertEquals(c[4], in.convert(ResponseBody.create((String) c[3], null)));
                @SuppressWarnings("unchecked")
                Converter<Object, RequestBody> out =
                        (Converter<Object, RequestBody>) factory.requestBodyConverter(type, NONE, NONE, null);
                assertSame(type.toString(), ScalarRequestBodyConverter.INSTANCE, out);
                Buffer sent = new Buffer();
                // The parsed value, sent back out, must be written as its toString, for example
                // 2.5 as "2.5" and (short) -300 as "-300"; for Boolean that is "true", not the
                // "TRUE" that was read.
                out.convert(c[4]).writeTo(sent);
                assertEquals(c[4].toString(), sent.readUtf8());
            }
        }
        Type list = new TypeToken<List<String>>() {}.getType();
        // Object, Void and a parameterized List are outside the scalar set, so both lookups return
        // null and Retrofit moves on to its next factory.
        for (Type type : new Type[] {Object.class, Void.class, list}) {
            assertNull(factory.responseBodyConverter(type, NONE, null));
            assertNull(factory.requestBodyConverter(type, NONE, NONE, null));
        }
    }

    @Test
    public void characterNeedsABodyOfExactlyOneCharacter() {
        Converter<ResponseBody, ?> character = factory.responseBodyConverter(char.class, NONE, null);
        // An empty body and a two-character body must both fail, with a message ending in the
        // actual length, for example " was 2" for "ab".
        for (String body : new String[] {"", "ab"}) {
            try {
                character.convert(ResponseBody.create(body, null));
                fail("accepted \"" + body + "\"");
            } catch (IOException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith(" was " + body.length()));
            }
        }
    }

    /**
     * Collects the six privacy answers in a fixed order so one list comparison checks them all.
     */
    private static List<Boolean> answers(TTCustomController c) {
        return Arrays.asList(c.alist(), c.isCanUsePhoneState(), c.isCanUseWriteExternal(), c.isCanUseLocation(),
                c.isCanUseAndroidId(), c.isCanUseWifiState());
    }
}
