package f6;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Converts a response body to Boolean; instances hold no state, so the one shared instance is
 * reused.
 */
public final class b_2 implements Converter<ResponseBody, Boolean> {
    public static final b_2 a = new b_2();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // Reads the whole body as text. Any text other than "true", in any case, gives false and
        // never throws.
        return Boolean.valueOf(value.string());
    }
}
