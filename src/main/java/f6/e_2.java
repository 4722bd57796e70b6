package f6;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Converts a response body to Double; the shared instance holds no state.
 */
public final class e_2 implements Converter<ResponseBody, Double> {
    public static final e_2 a = new e_2();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        // Surrounding whitespace is trimmed, and non-numeric text throws NumberFormatException.
        return Double.valueOf(value.string());
    }
}
