/*
 * Empty marker interface that declares no methods.
 */
package parcel;

public interface ParcelableMarker {
}
