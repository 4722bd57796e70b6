/*
 * Reads the whole response body and returns its only character; a body that is empty or longer
 * than one character fails with an IOException.
 */
package converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // The check uses the length of the decoded text, not the byte count, so a single
        // multi-byte UTF-8 character still counts as one.
        if (body.length() == 1) {
            return Character.valueOf(body.charAt(0));
        }
        // For example, the body "ab" fails with a message that ends in 2, and an empty body fails
        // with a message that ends in 0.
        StringBuilder sb = new StringBuilder("Expected body of length 1 for Character conversion but was ");
        sb.append(body.length());
        throw new IOException(sb.toString());
    }
}
