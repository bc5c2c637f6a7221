package params;

import java.util.LinkedHashMap;

/**
 * A request body: keys in the order they were put.
 */
public class ParamMap extends LinkedHashMap<String, Object> {
}
