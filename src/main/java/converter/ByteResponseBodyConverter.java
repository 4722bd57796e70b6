/*
 * Parses the whole response body text as a decimal Byte, so text such as "300", "7 " or "abc"
 * throws NumberFormatException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
