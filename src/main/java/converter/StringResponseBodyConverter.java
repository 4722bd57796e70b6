/*
 * Returns the whole response body unchanged as text, decoded with the body's charset, for Retrofit
 * methods whose declared response type is String.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
