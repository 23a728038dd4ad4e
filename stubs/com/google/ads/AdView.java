// Stand-in for the old AdMob SDK's AdView (served by no registry). No ad server can be reached,
// so no ad ever arrives: isReady() is false unless a test's own call to setReady gives it one.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private boolean ready;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setMinimumWidth(size.width);
		setMinimumHeight(size.height);
	}

	/**
	 * Fetches no ad, unlike the SDK's loadAd.
	 */
	public void loadAd(AdRequest request) {
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void destroy() {
		ready = false;
	}
}
