package converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Converts a String or primitive value to a text/plain request body; the shared instance holds no
 * state.
 */
public final class ScalarRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final ScalarRequestBodyConverter INSTANCE = new ScalarRequestBodyConverter();
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(Object value) throws IOException {
        // String.valueOf writes the text form, so 42 is sent as "42", 'x' as "x" and null as
        // "null".
        return RequestBody.create(String.valueOf(value), MEDIA_TYPE);
    }
}
