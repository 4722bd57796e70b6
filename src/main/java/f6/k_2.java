package f6;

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
public final class k_2 extends Converter.Factory {

    @Override
    public @Nullable
    Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Both primitive and boxed types match, so an int parameter and an Integer parameter share
        // one converter.
        if (type == String.class
                || type == Boolean.TYPE || type == Boolean.class
                || type == Byte.TYPE || type == Byte.class
                || type == Character.TYPE || type == Character.class
                || type == Double.TYPE || type == Double.class
                || type == Float.TYPE || type == Float.class
                || type == Integer.TYPE || type == Integer.class
                || type == Long.TYPE || type == Long.class
                || type == Short.TYPE || type == Short.class) {
            return a_2.a;
        }
        // Returning null lets Retrofit try the next registered factory.
        return null;
    }

    @Override
    public @Nullable
    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each primitive maps to the same converter as its boxed type; any other type falls
        // through to null.
        if (type == String.class) {
            return j_2.a;
        } else if (type == Boolean.class || type == Boolean.TYPE) {
            return b_2.a;
        } else if (type == Byte.class || type == Byte.TYPE) {
            return c_2.a;
        } else if (type == Character.class || type == Character.TYPE) {
            return d_2.a;
        } else if (type == Double.class || type == Double.TYPE) {
            return e_2.a;
        } else if (type == Float.class || type == Float.TYPE) {
            return f_2.a;
        } else if (type == Integer.class || type == Integer.TYPE) {
            return g_2.a;
        } else if (type == Long.class || type == Long.TYPE) {
            return h_2.a;
        } else if (type == Short.class || type == Short.TYPE) {
            return i_2.a;
        }
        return null;
    }
}
