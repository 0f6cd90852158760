package convert;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

/**
 * Reads one value of a type from the JSON parser (fastjson).
 */
public interface Deserializer {
    <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName);

    /** The token the value starts with, for the parser's fast path. */
    int getFastMatchToken();
}
