/*
 * Shows a studio-logo splash before the title screen. show() builds a stage sized to
 * SplashAssetsHelper's assumed resolution, shrinks the logo from 2.3x to normal size with a
 * bounce, and slides the text image up while fading it in. render() counts frames, calls
 * game.loadGame() on the thirtieth frame, and switches to the title screen once at least 100
 * frames have passed and the text animation's last action has set tweenCompleted.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class SplashScreen implements Screen{
	
	public Stage ui;
	balloonBlast game;
	private Texture doradoLogoTexture;
	private Image doradoLogo;
	private Actor braleDor;
	private Actor doradoLogoBg;
	/**
	 * Counts rendered frames: the load is triggered at 30, and the screen switch can happen from
	 * 100.
	 */
	private int splashCount =0;
	/**
	 * Set only by completeAction at the end of the text sequence, so the switch waits for the
	 * animation as well as the frame count.
	 */
	private boolean tweenCompleted;
	
	public SplashScreen(balloonBlast game){
		
		this.game = game;
		
	}

	@Override
	public void show() {
		doradoLogoTexture = SplashAssetsHelper.doradoLogo;
		
		ui = new Stage(new StretchViewport(SplashAssetsHelper.assumedWidth, SplashAssetsHelper.assumedHeight));
		
		System.out.println("assumedWidth: "+SplashAssetsHelper.assumedWidth+" assumedHeight "+SplashAssetsHelper.assumedHeight);
		
		Gdx.input.setInputProcessor(ui);
		
		doradoLogoBg = new Image(SplashAssetsHelper.doradoLogoBg);
		doradoLogoBg.setPosition(SplashAssetsHelper.convertWidth(0), SplashAssetsHelper.convertHeight(0));
		ui.addActor(doradoLogoBg);

		doradoLogo = new Image(doradoLogoTexture);
		doradoLogo.setPosition(SplashAssetsHelper.convertWidth(105), SplashAssetsHelper.convertHeight(200));
		ui.addActor(doradoLogo);

		float doradoXPos = SplashAssetsHelper.convertWidth(105);
		float doradoYPos = SplashAssetsHelper.convertHeight(200);

		doradoLogo.setOrigin(doradoLogo.getWidth() / 2, doradoLogo.getHeight() / 2);
		doradoLogo.setScale(2.3f,2.3f);		
        // The moveTo targets the position just set, so only the scale visibly changes: from 2.3 to
        // 1 over 0.4 s, bouncing around the centred origin.
        doradoLogo.addAction(Actions.sequence(Actions.parallel(
        				Actions.moveTo(doradoXPos, doradoYPos, 0.4f),
        				Actions.scaleTo(1, 1, 0.4f,Interpolation.bounceOut))));
        
        braleDor = new Image(SplashAssetsHelper.braleDor);
		braleDor.setPosition(SplashAssetsHelper.convertWidth(75), SplashAssetsHelper.convertHeight(145));
		ui.addActor(braleDor);
		
		float braledorYPos = SplashAssetsHelper.convertHeight(20);
		
		// marks the end of the logo text animation
		Action completeAction = new Action() {
			
			@Override
			public boolean act(float delta) {
				System.out.println("Hello Completed1");
				
				tweenCompleted=true;
				
				// Returning true ends this action on its first act call, so the flag is set right
				// after the fade-in finishes.
				return true;
			}
		};
        
        
        // fadeOut(0) hides the text at once; after 0.5 s it rises by convertHeight(20) while
        // fading in over 0.7 s, so tweenCompleted becomes true about 1.2 s after show().
        braleDor.addAction(Actions.sequence(Actions.fadeOut(0), Actions.delay(0.5f),
        		Actions.parallel(Actions.moveBy(0, braledorYPos, 0.7f),Actions.fadeIn(0.7f)),completeAction));
        

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        // Capping the step at 1/30 s keeps one slow frame from jumping the animations ahead.
        ui.act(Math.min(Gdx.graphics.getDeltaTime(),1 / 30f));
        ui.draw();  	
        
        splashCount++;
        
        // Equality rather than >= makes loadGame run on that single frame only.
        if (splashCount == 30)
        	game.loadGame();
        
        // Both conditions must hold: at 60 fps frame 100 arrives near 1.67 s, after the 1.2 s
        // tween, but at higher frame rates the flag is what holds the splash.
        if (splashCount >= 100 && tweenCompleted)
        	game.setGameScreen("TitleScreen");
        
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		ui.dispose();
	}

}
