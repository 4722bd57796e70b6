/*
 * Lets Retrofit send and receive plain scalar values. For a String or one of the eight primitive
 * types or their wrappers, it hands back a shared converter instance. For any other type it
 * returns null, so Retrofit moves on to the next registered factory. Every request type it accepts
 * shares one ScalarRequestBodyConverter, while each response type gets its own converter, which
 * parses the body text.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 基本数据类型转换工厂
 */
public final class ScalarsConverterFactory extends Converter.Factory {

    @Override
    public @Nullable
    Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are matched by identity, so only these exact classes match; a parameterized type
        // such as List<String> falls through to null.
        if (type == String.class
                || type == Boolean.TYPE || type == Boolean.class
                || type == Byte.TYPE || type == Byte.class
                || type == Character.TYPE || type == Character.class
                || type == Double.TYPE || type == Double.class
                || type == Float.TYPE || type == Float.class
                || type == Integer.TYPE || type == Integer.class
                || type == Long.TYPE || type == Long.class
                || type == Short.TYPE || type == Short.class) {
            return ScalarRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public @Nullable
    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each primitive and its wrapper map to the same converter. For example, a response
        // declared as int or as Integer both get IntegerResponseBodyConverter.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        } else if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanResponseBodyConverter.INSTANCE;
        } else if (type == Byte.class || type == Byte.TYPE) {
            return ByteResponseBodyConverter.INSTANCE;
        } else if (type == Character.class || type == Character.TYPE) {
            return CharacterResponseBodyConverter.INSTANCE;
        } else if (type == Double.class || type == Double.TYPE) {
            return DoubleResponseBodyConverter.INSTANCE;
        } else if (type == Float.class || type == Float.TYPE) {
            return FloatResponseBodyConverter.INSTANCE;
        } else if (type == Integer.class || type == Integer.TYPE) {
            return IntegerResponseBodyConverter.INSTANCE;
        } else if (type == Long.class || type == Long.TYPE) {
            return LongResponseBodyConverter.INSTANCE;
        } else if (type == Short.class || type == Short.TYPE) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // Null declines the type, so another factory, such as a JSON converter, can handle
        // objects.
        return null;
    }
}
