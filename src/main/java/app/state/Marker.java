/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package app.state;

public interface Marker {
}
