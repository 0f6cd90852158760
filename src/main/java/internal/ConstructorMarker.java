package internal;

/**
 * Marks the extra parameter of a synthetic constructor; never instantiated, always passed as null.
 */
public final class ConstructorMarker {
   /**
    * Private and never called, so no instance can exist and null is the only value.
    */
   private ConstructorMarker() {
   }
}
