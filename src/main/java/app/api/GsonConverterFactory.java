package app.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.base.BaseResponse;

import k1.e_2;
import k1.t_2;

import q1.a_2;

import retrofit2.Converter;
import retrofit2.Retrofit;

import u3.i0_2;
import u3.k0_2;

public class GsonConverterFactory extends Converter.Factory {
    public final e_2 gson;

    public GsonConverterFactory(e_2 gson) {
        // Fails at construction rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, i0_2> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        t_2 adapter = gson.l(a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Every response goes through GsonResponseBodyConverter, which calls getResultCode. Each
     * response type must therefore extend BaseResponse, or reading it fails at runtime.
     */
    @Override
    public Converter<k0_2, ? extends BaseResponse> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        t_2 adapter = gson.l(a_2.b(type));
        return new GsonResponseBodyConverter<>(adapter);
    }

    public static GsonConverterFactory create() {
        return create(new e_2());
    }

    public static GsonConverterFactory create(e_2 gson) {
        return new GsonConverterFactory(gson);
    }
}
