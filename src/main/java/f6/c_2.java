package f6;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Converts a response body to Byte; the shared instance holds no state.
 */
public final class c_2 implements Converter<ResponseBody, Byte> {
    public static final c_2 a = new c_2();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        // Whitespace is not trimmed, and "128" or non-numeric text throws NumberFormatException.
        return Byte.valueOf(value.string());
    }
}
