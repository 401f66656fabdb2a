/*
 * Parses one saved line of comma-separated name=value pairs into a map, undoing escape on each
 * value, then hands values out by name through typed getters that throw when a name is absent.
 */
package seltebex;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存データの一行 "Class=TextPiece,key=0,x=10.0,..." を読みます。
 * 値はどれも "名前=値" の後ろにカンマが付いた形で書かれています。
 */
public class TinyLoader {

    private static final String CLASS = "Class";
    private static final String NULL_VALUE = "null";

    /**
     * Name to unescaped value; a later duplicate name overwrites an earlier one.
     */
    private final Map _values = new HashMap();

    public TinyLoader(String line) {
        String[] pairs = line.split(",");
        for (int i = 0; i < pairs.length; i++) {
            // Splits at the first '=', so a value may itself contain '='.
            int index = pairs[i].indexOf('=');
            // Pieces without any '=' are dropped.
            if (index < 0) continue;
            // Reverses escape in the opposite order: "%2C" is restored first, then "%25".
            _values.put(pairs[i].substring(0, index),
                        pairs[i].substring(index + 1).replace("%2C", ",").replace("%25", "%"));
        }
    }

    /**
     * 値の中の % と カンマ を %25 と %2C にして書けるようにします。読むときに元へ戻ります。
     */
    public static String escape(String value) {
        // String.valueOf turns a null value into "null", which isNullValue later reports as true.
        return String.valueOf(value).replace("%", "%25").replace(",", "%2C");
    }

    /**
     * keyの値を返します。keyが無ければIllegalArgumentExceptionを投げます。
     */
    public String get(String key) {
        String value = (String) _values.get(key);
        if (value == null) {
            throw new IllegalArgumentException(new StringBuffer(key).append(" is not found").toString());
        }
        return value;
    }

    public int getInt(String key) {
        return Integer.parseInt(get(key));
    }

    public double getDouble(String key) {
        return Double.parseDouble(get(key));
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, gives true; every other text gives false.
        return Boolean.valueOf(get(key)).booleanValue();
    }

    /**
     * 値が "null" と書かれていればtrueを返します。
     */
    public boolean isNullValue(String key) {
        return NULL_VALUE.equals(get(key));
    }

    /**
     * Classの値を返します。
     */
    public String getClassType() {
        return get(CLASS);
    }
}
