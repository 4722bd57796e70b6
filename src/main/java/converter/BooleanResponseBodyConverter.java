/*
 * Turns a response body into a Boolean from its whole text: only "true", in any letter case, gives
 * true, and all other text gives false.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // For example, "TRUE" gives true, while "yes", "1" or an empty body all give false and
        // never throw.
        return Boolean.valueOf(value.string());
    }
}
