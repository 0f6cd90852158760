/*
 * Header contract with nothing beyond the shared refresh component methods.
 */
package app.refresh;

public interface RefreshHeaderComponent extends RefreshComponent {


}
