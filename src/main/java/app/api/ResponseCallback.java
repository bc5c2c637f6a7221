package app.api;

import android.content.Context;

import java.util.List;

import cn.zaltalia.app.entity.MyResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reply in the app's envelope: onSuccess(Data) when Code is 1, onError(message, Code) for
 * any other Code, and onError(message, HTTP status or -1) when the request itself failed.
 * Both run on the main thread.
 */
public abstract class ResponseCallback<T> implements Callback<MyResponseBody<T>> {
    private Context context;

    public ResponseCallback() {
    }

    public ResponseCallback(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(T data);

    protected abstract void onError(String msg, int code);

    @Override
    public void onResponse(Call<MyResponseBody<T>> call, Response<MyResponseBody<T>> response) {
        MyResponseBody<T> body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError("请求失败(" + response.code() + ")", response.code());
        } else if (body.getCode() == 1) {
            onSuccess(body.getData());
        } else {
            onError(message(body), body.getCode());
        }
    }

    @Override
    public void onFailure(Call<MyResponseBody<T>> call, Throwable t) {
        onError(t.getMessage() != null ? t.getMessage() : t.toString(), -1);
    }

    private static String message(MyResponseBody<?> body) {
        String msg = body.getMsg();
        List<MyResponseBody.ErrorsInfo> errors = body.getErrors();
        if ((msg == null || msg.isEmpty()) && errors != null && !errors.isEmpty()) {
            msg = errors.get(0).ErrorMessage;
        }
        return msg;
    }
}
