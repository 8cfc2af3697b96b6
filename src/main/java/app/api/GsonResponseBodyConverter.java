package app.api;

import java.io.IOException;

import k1.t_2;

import retrofit2.Converter;

import u3.k0_2;

import app.support.PreferenceHelper;
import app.support.UserSession;

import app.base.AppContext;
import app.base.BaseResponse;

import app.event.EventMessage;

import x3.c_2;

/**
 * 判断是否登录失效，失效时清除登录信息并发送事件。
 * @param <T> 要转换的对象
 */
public class GsonResponseBodyConverter<T extends BaseResponse> implements Converter<k0_2, T> {
    public final t_2<T> adapter;

    public GsonResponseBodyConverter(t_2<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(k0_2 value) throws IOException {
        byte[] bodyBytes = value.bytes();
        // Decoded with the platform default charset, not a charset taken from the response
        // headers.
        String body = new String(bodyBytes);
        T result = adapter.b(body);

        // The literal comes first, so a null result code just fails the match. Prefs and session
        // are cleared before the event is posted, so listeners already see the logged-out state.
        // The 401 result is still returned to the caller.
        if ("401".equals(result.getResultCode())) {
            PreferenceHelper.clearPrefs(AppContext.getContext());
            UserSession.logout();
            EventMessage message = new EventMessage();
            message.code = 831;
            c_2.c().k(message);
        }
        return result;
    }
}
