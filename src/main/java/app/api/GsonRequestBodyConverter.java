package app.api;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import k1.e_2;
import k1.t_2;

import retrofit2.Converter;

import u3.c0_2;
import u3.i0_2;

import v3.f_2;

/**
 * 和GsonConverterFactory配合使用
 */
public class GsonRequestBodyConverter<T> implements Converter<T, i0_2> {
    /**
     * The charset here must match UTF_8, which encodes the written bytes.
     */
    public static final c0_2 MEDIA_TYPE = c0_2.e("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final e_2 gson;
    public final t_2<T> adapter;

    public GsonRequestBodyConverter(e_2 gson, t_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public i0_2 convert(T value) throws IOException {
        f_2 buffer = new f_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.N(), UTF_8);
        JsonWriter jsonWriter = gson.p(writer);
        adapter.f(jsonWriter, value);
        // Closing flushes the writers into buffer. Reading buffer before this would give missing
        // or partial JSON.
        jsonWriter.close();
        return i0_2.create(MEDIA_TYPE, buffer.h());
    }
}
