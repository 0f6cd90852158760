package config;

/**
 * A set of options of a camera use case, each stored under its {@link Option} (an id and the type
 * of its value).
 */
public interface Config {

    /** Whether a value is set for the option. */
    boolean containsOption(Option<?> id);

    /** The option's value, or valueIfMissing when it is not set. */
    <ValueT> ValueT retrieveOption(Option<ValueT> id, ValueT valueIfMissing);

    /** An option: its id and the class of its value. Two options with the same id are equal. */
    final class Option<T> {
        /**
         * Equality and hash use the id alone, so the value class never tells two options apart.
         */
        public final String id;
        public final Class<?> valueClass;

        /**
         * Nothing checks that valueClass matches T. Callers must keep them in step, or
         * retrieveOption casts to the wrong type.
         */
        public Option(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        /**
         * T is inferred at the call site and not tied to valueClass. Two options with the same id
         * but different classes are still equal, so they share one stored value.
         */
        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<T>(id, valueClass);
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Option && id.equals(((Option<?>) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Option{" + id + "}";
        }
    }
}
