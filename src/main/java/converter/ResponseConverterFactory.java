package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads an empty response body as null and hands every other body to the next converter
 * (the Gson one), which would fail on an empty body.
 */
public final class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Asks Retrofit for the converter after this factory, so this factory must be added before
        // the Gson one.
        final Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        // contentLength is -1 when the length is unknown, so only a declared zero length gives
        // null.
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
