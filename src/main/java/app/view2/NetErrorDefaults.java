/*
 * Static helpers that each take a BaseView, some also a message, resource id or flags, and return
 * without acting on them, since every method body is empty.
 */
package app.view2;

public final class NetErrorDefaults {
			public static void showLoading(BaseView baseView) {
			}

			public static void hideLoading(BaseView baseView) {
			}

			public static void showNetErrorPrompt(BaseView baseView) {
			}

			public static void showRequestFailure(BaseView baseView, String str) {
			}

			public static void showToastText(BaseView baseView, String str) {
			}

			public static void showToastRes(BaseView baseView, int i) {
			}

			public static void finishLoading(BaseView baseView) {
			}

			public static void showNetError(BaseView baseView) {
			}

			public static void showLoadingWithFlags(BaseView baseView, int i, boolean z, boolean z2) {}
}
