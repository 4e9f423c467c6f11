package params;

import java.util.HashMap;

/** A request body of one or two keys and values, as the API calls take it. */
public class MapParams {

    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> of(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = of(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
