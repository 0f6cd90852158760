package app.form;

import android.view.View;

/**
 * Forwards click events to the owner's listener, calling 'resetCountdown()' on the owner first.
 * Clicks are ignored while the owner has no listener.
 * 
 */
public final class ButtonClickListener implements View.OnClickListener {
	
	public final CountdownHost owner;
	
	/**
	 * @param owner 	The host whose listener receives the click.
	 */
	public ButtonClickListener(final CountdownHost owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View v) {
		// The owner's countdown is reset only when a listener exists, so an ignored click leaves
		// it running.
		if (null != CountdownHost.getListener(owner)){
			owner.resetCountdown();
			// The listener is looked up again rather than reused from the check above.
			CountdownHost.getListener(owner).onAction(owner);
		}
	}

}
