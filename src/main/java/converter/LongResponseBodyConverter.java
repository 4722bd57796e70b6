/*
 * Parses the whole response body text as a decimal Long; text with spaces, a fraction or an
 * out-of-range value throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
