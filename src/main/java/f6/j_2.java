package f6;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Returns the raw body text; the shared instance holds no state.
 */
public final class j_2 implements Converter<ResponseBody, String> {
    public static final j_2 a = new j_2();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory, decoded with the Content-Type charset or UTF-8.
        return value.string();
    }
}
