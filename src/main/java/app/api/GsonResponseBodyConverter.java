/*
 * Decodes a response body with a Gson type adapter; when the decoded result code is "401" it
 * clears saved preferences, logs the session out and posts an event. The response is returned in
 * either case, so the request's Subscriber still receives it.
 */
package app.api;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import app.support.PreferenceHelper;
import app.support.UserSession;

import base.AppContext;
import base.BaseResponse;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 判断是否登录失效，失效时清除登录信息并发送事件。
 * @param <T> 要转换的对象
 */
public class GsonResponseBodyConverter<T extends BaseResponse> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory at once; OkHttp closes the body after this call.
        byte[] bodyBytes = value.bytes();
        String body = new String(bodyBytes);
        T result = adapter.fromJson(body);

        if ("401".equals(result.getResultCode())) {
            PreferenceHelper.clearPrefs(AppContext.getContext());
            UserSession.logout();
            EventMessage message = new EventMessage();
            message.code = 831;
            EventBus.getDefault().post(message);
        }
        return result;
    }
}
