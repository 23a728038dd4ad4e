/*
 * Runs the main menu. show() builds the stage once, guarded by init: a background, a hidden
 * ad-free link and three buttons that drop into place. addListenerForImage routes every touched
 * image to imagesClicked. imagesClicked matches the image by reference and then changes screen,
 * opens a store page, builds a settings or help panel in helpTable over a dimming image, or
 * toggles the sound and music flags on game. OK removes the overlay and empties the panel, and
 * after help it also opens level selection.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class TitleScreen  implements Screen{

	balloonBlast game;
	
	/**
	 * Static, so the values read from AssetsHelper on first show are shared by every instance.
	 */
	private static float VIRTUAL_WIDTH = 0;
	private static float VIRTUAL_HEIGHT = 0;
	private Texture texture;
	private Image bgImage,playImage,settings,addsFree,helpImage
							,bgImage1,alphaImage,musicOn,soundsOn,
							musicOFF,soundsOFF,okImage,rateUs;
	Stage stage;
	/**
	 * byHelp records that the open panel is the help panel, so its OK button also leads on to
	 * level selection.
	 */
	private boolean init,byHelp;
	/**
	 * Holds whichever panel is open; each opening shifts it up by convertHeight(100) and the drop
	 * animation brings it back down.
	 */
	private Table helpTable;
	
	public TitleScreen(balloonBlast game){
		this.game = game;
	}

	@Override
	public void show() {
		
        
		// On the first show the stage does not exist yet, so this passes null; the call after the
		// stage is created sets the real processor.
		Gdx.input.setInputProcessor(stage);
		
		game.startFullAdd = false;
		game.startInPage = true;
		
		game.currentScreen = "TitleScreen";
		
		
		if(!init){
			System.out.println("TitleScene");
			
			VIRTUAL_WIDTH = AssetsHelper.assumedWidth;
			VIRTUAL_HEIGHT = AssetsHelper.assumedHeight;

			// Subclass catches the Back key: it gives the stage to game.levels and asks game to
			// show its menu options, then lets the stage handle the key as usual.
			stage = new Stage(new StretchViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT)){

				@Override
				public boolean keyDown(int keyCode) {

					if (keyCode == Keys.BACK) {
						game.levels = stage;
						game.showMenuOptions();
					}
					return super.keyDown(keyCode);
				}

			};
			
			Gdx.input.setInputProcessor(stage);
			
			 game.playMusic(null);
			
			texture = AssetsHelper.bgImage;
			bgImage = new Image(texture);
			bgImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			stage.addActor(bgImage);
			
			texture = AssetsHelper.addsFree;
			addsFree = new Image(texture);
			addsFree.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(412));
			stage.addActor(addsFree);
			addListenerForImage(addsFree);
			// Wired to the click handler but hidden; a hidden image takes no touches until made
			// visible.
			addsFree.setVisible(false);
			
			helpTable = new Table();
			stage.addActor(helpTable);
			
			texture = AssetsHelper.playImage;
			playImage = new Image(texture);
			playImage.setPosition(AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(282));
			stage.addActor(playImage);
			addListenerForImage(playImage);
			// The drop ends convertHeight(100) below the position set here, e.g. the play button
			// settles at convertHeight(282) minus convertHeight(100).
			addSomeActionsToButtons(playImage, "Sequence");
			
			texture = AssetsHelper.settings;
			settings = new Image(texture);
			settings.setPosition(AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(212));
			stage.addActor(settings);
			addListenerForImage(settings);
			addSomeActionsToButtons(settings, "Sequence");
			
			texture = AssetsHelper.helpImage;
			helpImage = new Image(texture);
			helpImage.setPosition(AssetsHelper.convertWidth(90), AssetsHelper.convertHeight(142));
			stage.addActor(helpImage);
			addListenerForImage(helpImage);
			addSomeActionsToButtons(helpImage, "Sequence");
			
			
		
		} // init
		
		
		
	}
	
	/**
	 * Every touched image plays the click sound first; the branches below compare references, so
	 * only these exact Image instances match.
	 */
	public void imagesClicked(Image roomImage){
		
		game.playMusic("ClickSound");
		
		if(roomImage == playImage){
			playImage.remove();
			settings.remove();
			game.setGameScreen("LevelSelection");
		}else if(roomImage == addsFree){
			
			Gdx.net.openURI("market://details?id=com.braledor.BalloonBlast");
			
		}else if(roomImage == settings){
			
			texture = AssetsHelper.alphaImage;
			alphaImage = new Image(texture);
			alphaImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			stage.addActor(alphaImage);
			
			// Raising the table by 100 here, then having addSomeActions move it down by 100,
			// leaves it at its previous Y once the bounce ends.
			helpTable.setY(helpTable.getY() + AssetsHelper.convertHeight(100));
			
			texture = AssetsHelper.settingBg;
			bgImage1 = new Image(texture);
			bgImage1.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(170));
			helpTable.addActor(bgImage1);
			
			texture = AssetsHelper.musicOn;
			musicOn = new Image(texture);
			// Each On and Off pair shares a position; the flags checked below decide which one is
			// visible.
			musicOn.setPosition(AssetsHelper.convertWidth(175), AssetsHelper.convertHeight(262));
			helpTable.addActor(musicOn);
			addListenerForImage(musicOn);
			
			texture = AssetsHelper.musicOFF;
			musicOFF = new Image(texture);
			musicOFF.setPosition(AssetsHelper.convertWidth(175), AssetsHelper.convertHeight(262));
			helpTable.addActor(musicOFF);
			addListenerForImage(musicOFF);
			musicOFF.setVisible(false);
			
			texture = AssetsHelper.soundsOn;
			soundsOn = new Image(texture);
			soundsOn.setPosition(AssetsHelper.convertWidth(175), AssetsHelper.convertHeight(210));
			helpTable.addActor(soundsOn);
			addListenerForImage(soundsOn);
			
			texture = AssetsHelper.soundsOFF;
			soundsOFF = new Image(texture);
			soundsOFF.setPosition(AssetsHelper.convertWidth(175), AssetsHelper.convertHeight(210));
			helpTable.addActor(soundsOFF);
			addListenerForImage(soundsOFF);
			soundsOFF.setVisible(false);
			
			texture = AssetsHelper.okImage;
			okImage = new Image(texture);
			okImage.setPosition(AssetsHelper.convertWidth(245), AssetsHelper.convertHeight(185));
			helpTable.addActor(okImage);
			addListenerForImage(okImage);
			
             // The On images are visible by default and swap to Off when game's flags are false.
             if(!game.soundOn){
            	 soundsOFF.setVisible(true);
            	 soundsOn.setVisible(false);
             }
             
             if(!game.musicOn){
            	 musicOn.setVisible(false);
            	 musicOFF.setVisible(true);
             }
			
			// With fewer than 21 actors on the stage, this moves the panel to the end of the draw
			// order, above the dimming image added just before.
			helpTable.setZIndex(20);
			
			addSomeActions(helpTable, "Sequence");
			
			
		}else if(roomImage == helpImage){
			
			texture = AssetsHelper.alphaImage;
			alphaImage = new Image(texture);
			alphaImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			stage.addActor(alphaImage);
			
			helpTable.setY(helpTable.getY() + AssetsHelper.convertHeight(100));
			
			texture = AssetsHelper.helpBg;
			bgImage1 = new Image(texture);
			bgImage1.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(150));
			helpTable.addActor(bgImage1);
			
			texture = AssetsHelper.okImage;
			okImage = new Image(texture);
			okImage.setPosition(AssetsHelper.convertWidth(245), AssetsHelper.convertHeight(160));
			helpTable.addActor(okImage);
			addListenerForImage(okImage);
			
			byHelp = true;     
			
			helpTable.setZIndex(20);
			
			addSomeActions(helpTable, "Sequence");
			
		}else if(roomImage == okImage){
			
			// alphaImage stays null until a panel has been opened once, hence the check.
			if(alphaImage != null)
				alphaImage.remove();
			
			// Empties the panel so the next opening starts from a bare table that is still on the
			// stage.
			if(helpTable != null)
			   helpTable.clear();
			
			if(byHelp){
				byHelp = false;
				game.setGameScreen("LevelSelection");
			}
		}else if(roomImage == soundsOFF){
			// Each toggle hides the touched image, shows its counterpart and sets the matching
			// flag on game.
			soundsOFF.setVisible(false);
			soundsOn.setVisible(true);
			game.soundOn = true;
		}else if(roomImage == soundsOn){
			soundsOFF.setVisible(true);
			soundsOn.setVisible(false);
			game.soundOn = false;
		}else if(roomImage == musicOFF){
			musicOFF.setVisible(false);
			musicOn.setVisible(true);
			game.musicOn = true;
			// playMusic(null) is called after musicOn changes, the same call made when the menu is
			// first built.
			game.playMusic(null);
		}else if(roomImage == musicOn){
			musicOn.setVisible(false);
			musicOFF.setVisible(true);
			game.musicOn = false;
			game.playMusic(null);
		}
	}
	
	public void addSomeActions(Table gameTable, String ActionTag){
		
		float pos = AssetsHelper.convertHeight(100);
		
		// == compares references, so callers must pass the literal "Sequence", which Java interns;
		// any other tag adds no action.
		if(ActionTag == "Sequence"){
			
		// Starts fully transparent, then fades in over 0.3 s while dropping by convertHeight(100)
		// with a bounce.
		gameTable.addAction(Actions.sequence(
				Actions.fadeOut(0),
				Actions.parallel(Actions.fadeIn(0.3f),
						Actions.moveBy(0, -pos, 0.3f,
								Interpolation.bounceOut))));
        
		 }
	}
	
	/**
	 * The same fade-and-drop as addSomeActions, applied to one button.
	 */
	public void addSomeActionsToButtons(Image gameImage, String ActionTag){
		
		float pos = AssetsHelper.convertHeight(100);
		
		if(ActionTag == "Sequence"){
			
		gameImage.addAction(Actions.sequence(
				Actions.fadeOut(0),
				Actions.parallel(Actions.fadeIn(0.3f),
						Actions.moveBy(0, -pos, 0.3f,
								Interpolation.bounceOut))));
        
		 }
	}
	
	public void addListenerForImage(final Image roomImage) {

		roomImage.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

				imagesClicked(roomImage);
				
				// Returning false leaves the touch unclaimed, so this listener gets no touchUp for
				// it; the click takes effect on touch-down.
				return false;
			}
		});
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The step is capped at 1/30 s, as on the splash screen.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
		
		// Advances game's shared ad timer by one for every frame the menu renders.
		game.timerOfAdd++;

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
		stage.dispose();
	}

}
