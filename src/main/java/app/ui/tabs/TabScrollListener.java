/*
 * Scroll progress callback, implemented by TabScaleTransformer to resize tab titles.
 */
package app.ui.tabs;

public interface TabScrollListener {

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

}
