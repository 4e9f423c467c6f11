package params;

import java.util.HashMap;

/** A request body of one key and value, as the API calls take it. */
public class MapParams {

    public static HashMap<String, Object> of(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
