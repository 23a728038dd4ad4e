/*
 * Android activity that hosts the libGDX game view with a banner ad and a larger rectangle ad
 * layered over it, and lets the game show or hide those ads. Game code reaches it through
 * IActivityRequestHandler. showAds and showFullAd only post a message code to handler, whose
 * handleMessage changes ad visibility on the thread that owns the views. onCreate builds the
 * layout and onDestroy releases both ad views.
 */
package com.braledor.balloonBlast;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication  implements IActivityRequestHandler {
	protected AdView adView;
	public AdView fullAdView;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int SHOW_FULLADS = 3;
	private final int HIDE_FULLADS = 4;
	/**
	 * Created in a field initializer while the activity is constructed on the main thread, so its
	 * messages are handled there. Posting codes lets calls from the game's render thread change
	 * views, which Android allows only on the UI thread; unknown codes are ignored.
	 */
	protected Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				
				break;
			case SHOW_FULLADS:
				fullAdView.setVisibility(View.VISIBLE);
				break;
			case HIDE_FULLADS:
				fullAdView.setVisibility(View.GONE);
				
				break;
			}
		}
	};	
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// The game view and both ads go into this one layout; views added later draw on top, so
		// the ads overlay the game.
		RelativeLayout layout = new RelativeLayout(this);
		
		 // Do not let the screen turn off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Force portrait orientation
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 
        // Get rid of notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
 
        // Cover the entire screen
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
		
		
		
		// Passes this activity to the game and returns the view that libGDX renders into.
		View gameView = initializeForView(new balloonBlast(this), cfg);
		
		//Create the ad for display
		adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");		
        adView.loadAd(new AdRequest());
        
        fullAdView = new AdView(this, AdSize.IAB_MRECT, "YOUR_MRECT_AD_UNIT_ID");		
        fullAdView.loadAd(new AdRequest());
        
        System.out.println(0);
           
        layout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(adView, adParams);
        
        RelativeLayout.LayoutParams fadParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        
        fadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(fullAdView, fadParams);
        // The rectangle ad stays hidden until the game sends SHOW_FULLADS through showFullAd.
        fullAdView.setVisibility(View.GONE);
        
   // Called last, after requestWindowFeature, which Android requires to run before content is set.
   setContentView(layout);
		}
	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	@Override
	public void showFullAd(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_FULLADS : HIDE_FULLADS);
	}
	@Override
	public Boolean fullAdDisplay() {
		System.out.println(fullAdView.isReady());
		 return fullAdView.isReady();
	}
	@Override
	protected void onDestroy() {
		adView.destroy();
		fullAdView.destroy();
		super.onDestroy();
	}}
