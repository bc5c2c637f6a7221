/*
 * Routing library's serialization service, delegating each call to fastjson after a debug log
 * line.
 */
package cn.zaltalia.app.router;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        Log.d("JsonServiceImpl", "json2Object");
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        Log.d("JsonServiceImpl", "object2Json");
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        Log.d("JsonServiceImpl", "parseObject");
        return JSON.parseObject(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
