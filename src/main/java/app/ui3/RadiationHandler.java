/*
 * Runs a repeating redraw for a UPRadiationView: each message whose what is 0 calls ob on the view
 * and invalidates it, then queues another what-0 message through zg 50 ms later.
 */
package app.ui3;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.upwidget.UPRadiationView;

public final class RadiationHandler extends Handler {
	public final UPRadiationView radiationView;

	public RadiationHandler(UPRadiationView radiationView) {
		this.radiationView = radiationView;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what == 0) {
			UPRadiationView.ob(radiationView);
			radiationView.invalidate();
			// The cycle continues only while wg returns a non-null, non-empty collection;
			// otherwise no further message is queued.
			if ((UPRadiationView.wg(radiationView) != null) && (UPRadiationView.wg(radiationView).size() > 0))
				UPRadiationView.zg(radiationView).sendEmptyMessageDelayed(0, 50L);
		}
	}
}
