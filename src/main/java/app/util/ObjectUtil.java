package app.util;

/**
 * Null-safe equality and a small toString builder.
 */
public final class ObjectUtil {
    /**
     *  比较a,b是否相等
     */

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; a null a with a non-null b is not, and b.equals is never called.
        return a == b || (a != null && a.equals(b));
    }

    public static ToStringHelper toStringHelper(Object self) {

        return new ToStringHelper(simpleNameOf(self.getClass()));
    }


    /**
     * Drops the package and outer class names. For "a.Outer$Inner" this gives "Inner"; for an
     * anonymous "a.Outer$1" the number becomes "$", which leaves an empty string.
     */
    public static String simpleNameOf(Class<?> clazz) {
        String name = clazz.getName();

        name = name.replaceAll("\\$[0-9]+", "\\$");


        int start = name.lastIndexOf('$');


        if (start == -1) {
            start = name.lastIndexOf('.');
        }
        return name.substring(start + 1);
    }

    /**
     * Builds "Name{a=1, b=2}" from a singly linked list of name/value pairs kept in insertion
     * order.
     */
    public static final class ToStringHelper {

        /**
         * Holder object for values and names.
         */
        public static final class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;
        }

        public final String className;
        public ValueHolder head;
        public ValueHolder tail;
        public boolean omitNullValues;

        public ToStringHelper(String className) {
            // The head is an empty sentinel, so appending never has to handle an empty list;
            // toString starts reading at head.next.
            this.head = this.tail = new ValueHolder();
            this.omitNullValues = false;
            this.className = Preconditions.checkNotNull(className);
        }

        /**
         * Adds a name/value pair to the formatted output in
         * <tt>name=value</tt> format.
         * If {@link #omitNullValues} is set, {@code null}
         * values will be skipped. Otherwise a {@code null} value is
         * rendered as the string {@code "null"}.
         *
         * @param name  name of the field.
         * @param value value of the field.
         * @return this {@link ToStringHelper} instance.
         */
        public ToStringHelper add(String name, Object value) {
            return addInternal(name, value);
        }

        public final ValueHolder newHolder() {
            ValueHolder holder = new ValueHolder();
            // Links the new holder after the current tail and then moves tail onto it.
            tail = tail.next = holder;
            return holder;
        }

        /**
         * Adds a boolean name/value pair to the formatted output in
         * <tt>name=value</tt> format.
         *
         * @param name  name of the field.
         * @param value value of the field.
         * @return this {@link ToStringHelper} instance.
         */
        public ToStringHelper addBoolean(String name, boolean value) {
            return addInternal(name, String.valueOf(value));
        }

        /**
         * Returns a {@link String} in the format
         * {@code className{name=value, ...}}.
         *
         * <p>After calling this method, you can keep adding more properties to later
         * call toString() again and get a more complete representation of the
         * same object; but properties cannot be removed, so this only allows
         * limited reuse of the helper instance. The helper allows duplication of
         * properties (multiple name/value pairs with the same name can be added).
         */
        public String toString() {
            // Read once, so the flag stays the same for the whole pass.
            boolean omitNullValuesSnapshot = omitNullValues;
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            for (ValueHolder valueHolder = head.next; valueHolder != null;
                 valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(nextSeparator);
                    // The separator is only set after the first printed pair, so there is no
                    // leading ", ".
                    nextSeparator = ", ";

                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    builder.append(value);
                }
            }
            return builder.append('}').toString();
        }

        public final ToStringHelper addInternal(String name, Object value) {
            ValueHolder holder = newHolder();
            holder.value = value;
            // A null name throws NullPointerException, but the holder is already linked by then
            // and stays in the list with a null name.
            holder.name = Preconditions.checkNotNull(name);
            return this;
        }
    }
}
