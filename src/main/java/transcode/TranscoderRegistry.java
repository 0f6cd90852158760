/*
 * Maps source and target classes to transcoders and falls back to an identity transcoder when no
 * conversion is needed. Lookups scan the entries in registration order while holding the
 * registry's lock, so earlier registrations win.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> fromDataClass,
                                                                      Class<R> toDataClass) {
        // If the source already is the target type, for example GifDrawable to Drawable, the
        // shared unit transcoder returns the input unchanged.
        if (toDataClass.isAssignableFrom(fromDataClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.<Z>unitTranscoder();
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.matches(fromDataClass, toDataClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // With no match and no subtype relation, the lookup fails instead of returning null.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + fromDataClass + " to " + toDataClass);
    }

    public synchronized <Z, R> void register(Class<Z> fromDataClass, Class<R> toDataClass,
                                             ResourceTranscoder<Z, R> transcoder) {
        transcoders.add(new Entry<>(fromDataClass, toDataClass, transcoder));
    }

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> decodeClass,
                                                                  Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(decodeClass)) {
            result.add(transcodeClass);
            return result;
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.matches(decodeClass, transcodeClass)) {
                // transcodeClass is added once per matching entry, so two matching registrations
                // give a two-element list of the same class, and no match gives an empty list.
                result.add(transcodeClass);
            }
        }
        return result;
    }

    public static final class Entry<Z, R> {
        public Entry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        /**
         * The entry's source must be a supertype of the requested source, and the requested target
         * must be a supertype of the entry's target. For example, a Drawable to byte[] entry
         * matches a request for BitmapDrawable to byte[].
         */
        public boolean matches(Class<?> fromClass, Class<?> toClass) {
            return this.fromClass.isAssignableFrom(fromClass) && toClass
                    .isAssignableFrom(this.toClass);
        }
    }
}
