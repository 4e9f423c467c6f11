package json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/** Reads JSON into an object of the given class; what does not parse gives null. */
public class JsonUtils {

    /** The data may be JSON text or an object already read from JSON (a map). */
    public static <T> T parseObject(Object data, Class<T> cls) {
        String json = data == null || data instanceof String ? (String) data : JSON.toJSONString(data);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(Object data, Class<T> cls) {
        return parseObject(data, cls);
    }
}
