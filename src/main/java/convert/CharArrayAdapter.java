/*
 * Turns the current JSON value into a char array. A string token gives its characters, and a
 * number token gives the digits of its integer value, so 42 becomes {'4','2'}; both branches then
 * advance the lexer. Any other value is parsed whole and turned back into text with
 * JsonUtil.toJSONString before conversion.
 */
package convert;

import java.lang.reflect.Type;

import json.JsonUtil;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.DefaultJSONParser;

public class CharArrayAdapter implements Deserializer {
    public final static CharArrayAdapter INSTANCE = new CharArrayAdapter();

    @Override
    public <T> T deserialize(DefaultJSONParser parser,
                                             Type type, Object fieldName) {
        return parseCharArray(parser);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseCharArray(DefaultJSONParser parser) {
        JSONLexer lexer = parser.getLexer();

        // string token
        if (lexer.token() == 4) {
            String strVal = lexer.stringVal();
            lexer.nextToken(16);
            return (T) strVal.toCharArray();
        }

        // number token
        if (lexer.token() == 2) {
            String strVal = lexer.integerValue().toString();
            lexer.nextToken(16);
            return (T) strVal.toCharArray();
        }

        // A JSON null yields null, not an empty array.
        Object value = parser.parse();
        if (value == null) {
            return null;
        }

        String strVal = JsonUtil.toJSONString(value);
        return (T) strVal.toCharArray();
    }

    @Override
    public int getFastMatchToken() {
        // Same token code that parseCharArray checks first.
        return 4;
    }
}
