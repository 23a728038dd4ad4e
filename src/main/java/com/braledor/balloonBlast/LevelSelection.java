/*
 * Builds and runs the level-selection screen: a scene2d stage with a background, a sliding table
 * of four level icons with padlock overlays, and a table of left and right scroll arrows. Every
 * listener added through addListenerForImage calls imagesClicked, which either slides the icon
 * table one page through addSomeActions, plays a padlock animation through playUnlockAction, or
 * asks the game to start an unlocked level. The screen reads and writes unlock flags,
 * unlock-played flags and screen state on the shared game object. iconPosition tracks which of the
 * four pages, 0 to 3, is showing.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public  class LevelSelection implements Screen {
	/**
	 * Public so the game can reach it; it stays null until show() builds it, so render and dispose
	 * rely on show having run.
	 */
	public Stage stage;
	
	private Image selectionBg;
	private Image levelOneIcon;
	private Image levelTwoIcon;
	private Image levelThreeIcon;
	private Image levelFourIcon;
	private Image locked1;
	private Image locked2;
	private Image locked3;
	
	private Image scrollLeftDisabled;
	private Image scrollRightDisabled;
	private Image scrollLeft;
	private Image scrollRight;
	private Image mainClickImage;
	private Table selectionIconsTable;
	private Table selectionItemsTable;
	/**
	 * Guards the build in show(): the stage and all images are created only while this is false.
	 */
	private boolean init;
	
	/**
	 * Copied from AssetsHelper in show() and used as the stage's virtual size, so positions from
	 * AssetsHelper.convertWidth and convertHeight are in stage units.
	 */
	private static float VIRTUAL_WIDTH =0;
	private static float VIRTUAL_HEIGHT =0;
	 balloonBlast game;
	/**
	 * Page index, 0 for the first icon through 3 for the fourth; each arrow tap moves it by one,
	 * and it decides which arrows and padlocks are shown.
	 */
	private int iconPosition;
	
	public LevelSelection(balloonBlast game) {
		this.game = game;
	}
	
	@Override
	public void show() {
		// Points input at whatever stage is held now; when a new stage is built below, input is
		// pointed at that one as well.
		Gdx.input.setInputProcessor(stage);
		game.startInPage = true;
		game.currentScreen = "LevelSelection";
		if (init == false) {
			VIRTUAL_WIDTH = AssetsHelper.assumedWidth;
			VIRTUAL_HEIGHT = AssetsHelper.assumedHeight;

			stage = new Stage(new StretchViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT)) {

				// The Android back key stops the timer, hands this stage to game.levels before
				// showMenuOptions runs, and still passes the key on to the stage's normal
				// handling.
				@Override	
				public boolean keyDown(int keyCode) {					
					if (keyCode == Input.Keys.BACK) {
						System.out.println("back Button Clicked");
						 game.timerStopped = true;
						 game.levels = stage ;
						 game.showMenuOptions();
					}
					return super.keyDown(keyCode);
				}
			};
			Gdx.input.setInputProcessor(stage);
			selectionBg = new Image(AssetsHelper.selectionBg);
			selectionBg.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper.convertHeight(0f));
			stage.addActor(selectionBg);
			
			// Holds the icons and padlocks so a scroll moves them all as one unit and they keep
			// their spacing.
			selectionIconsTable = new Table();
			stage.addActor(selectionIconsTable);
			
			levelOneIcon = new Image(AssetsHelper.icon1);
			// Icons sit 250 base units apart (55, 305, 555, 805), the same distance addSomeActions
			// slides, so three right taps (-750) bring the fourth icon to x 55.
			levelOneIcon.setPosition(AssetsHelper.convertWidth(55), AssetsHelper.convertHeight(100));
			selectionIconsTable.addActor(levelOneIcon);
			addListenerForImage(levelOneIcon);

			levelTwoIcon = new Image(AssetsHelper.icon2);
			levelTwoIcon.setPosition(AssetsHelper.convertWidth(305), AssetsHelper.convertHeight(100));
			selectionIconsTable.addActor(levelTwoIcon);
			addListenerForImage(levelTwoIcon);

			locked1 = new Image(AssetsHelper.locked);
			// Each padlock sits 32 right and 82 up from its icon (337 - 305, 182 - 100), so it is
			// drawn over that icon until hidden.
			locked1.setPosition(AssetsHelper.convertWidth(337), AssetsHelper.convertHeight(182));
			selectionIconsTable.addActor(locked1);
			// A tap on this padlock reaches imagesClicked but matches none of its branches, so
			// only the z-index update at its end runs.
			addListenerForImage(locked1);
			
			levelThreeIcon = new Image(AssetsHelper.icon3);
			levelThreeIcon.setPosition(AssetsHelper.convertWidth(555), AssetsHelper.convertHeight(100));
			selectionIconsTable.addActor(levelThreeIcon);
			addListenerForImage(levelThreeIcon);

			locked2 = new Image(AssetsHelper.locked);
			locked2.setPosition(AssetsHelper.convertWidth(587), AssetsHelper.convertHeight(182));
			selectionIconsTable.addActor(locked2);
			
			levelFourIcon = new Image(AssetsHelper.icon4);
			levelFourIcon.setPosition(AssetsHelper.convertWidth(805), AssetsHelper.convertHeight(100));
			selectionIconsTable.addActor(levelFourIcon);
			addListenerForImage(levelFourIcon);

			locked3 = new Image(AssetsHelper.locked);
			locked3.setPosition(AssetsHelper.convertWidth(837), AssetsHelper.convertHeight(182));
			selectionIconsTable.addActor(locked3);
		
			selectionItemsTable = new Table();
			stage.addActor(selectionItemsTable);
			
			// Each arrow has an enabled and a disabled image at the same spot, and only one of
			// each pair is visible; only enabled arrows get listeners. Page 0 starts with left
			// disabled and right enabled.
			scrollLeftDisabled = new Image(AssetsHelper.selectionLeftArrowDisabled);
			scrollLeftDisabled.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper
					.convertHeight(170f));
			selectionItemsTable.addActor(scrollLeftDisabled);

			scrollLeft = new Image(AssetsHelper.selectionLeftArrow);
			scrollLeft.setPosition(AssetsHelper.convertWidth(0f), AssetsHelper
					.convertHeight(170f));
			selectionItemsTable.addActor(scrollLeft);
			addListenerForImage(scrollLeft);
			scrollLeft.setVisible(false);
			
			scrollRightDisabled = new Image(AssetsHelper.selectionRightArrowDisabled);
			scrollRightDisabled.setPosition(AssetsHelper.convertWidth(256f), AssetsHelper
					.convertHeight(170f));
			selectionItemsTable.addActor(scrollRightDisabled);
			scrollRightDisabled.setVisible(false);
			
			scrollRight = new Image(AssetsHelper.selectionRightArrow);
			scrollRight.setPosition(AssetsHelper.convertWidth(256f), AssetsHelper
					.convertHeight(170f));
			selectionItemsTable.addActor(scrollRight);
			addListenerForImage(scrollRight);
		
			// setZIndex clamps to the last slot, so with three stage children this puts the arrow
			// table on top.
			selectionItemsTable.setZIndex(25);
			// Overlay drawn above the other children and shown only while a slide runs, so taps
			// during a slide land on it, and it has no listener, instead of on what lies beneath.
			mainClickImage = new Image(AssetsHelper.ScreenBgAlpha);
			mainClickImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper
					.convertHeight(100));
			stage.addActor(mainClickImage);
			mainClickImage.setZIndex(100);
			mainClickImage.setVisible(false);
			
			
			System.out.println("Selct any level");
		}		

	}
	public void imagesClicked(final Image roomImage) {
		// Arrow taps update iconPosition, start the slide, then set the arrows and padlocks for
		// the new page. Example: on page 2 a right tap makes it 3, slides the table left and swaps
		// the right arrow for its disabled image.
		if(roomImage == scrollRight || roomImage == scrollLeft){
			game.playMusic("ClickSound");
			System.out.println("iconPosition   ::::   "+iconPosition);
			if(roomImage == scrollLeft)
				{
					iconPosition--;
					addSomeActions(selectionIconsTable, "Reght");
				}
			else if(roomImage == scrollRight){
				iconPosition++;
				addSomeActions(selectionIconsTable, "Left");
			}
			// These end checks also test which arrow was tapped, so page 0 is handled only after a
			// left tap and page 3 only after a right tap; pages 1 and 2 enable both arrows.
			if(iconPosition==0 && roomImage == scrollLeft){
				scrollLeftDisabled.setVisible(true);
				scrollLeft.setVisible(false);
			}
			else if(iconPosition==3 && roomImage == scrollRight){
				scrollRightDisabled.setVisible(true);
				scrollRight.setVisible(false);
			}
			else if(iconPosition<3 && iconPosition>0){
				scrollRightDisabled.setVisible(false);
				scrollLeftDisabled.setVisible(false);
				scrollLeft.setVisible(true);
				scrollRight.setVisible(true);
			}
			// When the page of an unlocked level comes into view, its padlock animates away the
			// first time. The played flag is kept on game, so later visits simply hide the
			// padlock.
			if(game.LevelTwoUnlocked && iconPosition == 1){
				if(!game.LevelTwoUnlockPlayed){
					game.LevelTwoUnlockPlayed = true;
					playUnlockAction(locked1);
				}
				else
				{
					locked1.setVisible(false);
				}
			}
		
			if(game.LevelThreeUnlocked && iconPosition == 2){
				if(!game.LevelThreeUnlockPlayed){
					game.LevelThreeUnlockPlayed = true;
					
					playUnlockAction(locked2);
				}
				else
				{
					locked2.setVisible(false);
				}
			}
			if(game.LevelFourUnlocked && iconPosition == 3){
				if(!game.LevelFourUnlockPlayed){
					game.LevelFourUnlockPlayed = true;
					playUnlockAction(locked3);
				}
				else
				{
					locked3.setVisible(false);
				}
			}
		}
		else if (roomImage == levelOneIcon) {
			game.playMusic("LevelClickSound");
			game.setGameScreen("LevelOne");
		}
		else if (roomImage == levelTwoIcon) {
			if(game.LevelTwoUnlocked)
			{
				game.playMusic("LevelClickSound");
				locked1.setVisible(false);
				game.setGameScreen("LevelTwo");
			}
		}
		else if (roomImage == levelThreeIcon) {
			if(game.LevelThreeUnlocked)
			{
				game.playMusic("LevelClickSound");
				locked2.setVisible(false);
				game.setGameScreen("LevelThree");
			}
		}
		else if (roomImage == levelFourIcon) {
			if(game.LevelFourUnlocked)
			{
				game.playMusic("LevelClickSound");
				locked3.setVisible(false);
				game.setGameScreen("LevelFour");
			}
		}
		// Runs after every tap; with four stage children, 50 clamps to the last slot, so from here
		// on the arrow table is drawn above mainClickImage too.
		selectionItemsTable.setZIndex(50);
	}
	public void addSomeActions(Table gameTable, String direction){
		float endPos1 = 0f;	
		// Shown for the whole slide; completeAction hides it again.
		mainClickImage.setVisible(true);
		endPos1 = AssetsHelper.convertWidth(250f);
			
		Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {	
				mainClickImage.setVisible(false);
				return true;
			}
		};
		// Compared by reference, which matches the literal "Left" passed by imagesClicked because
		// identical literals are the same interned String; any other value slides right.
		if(direction == "Left")
		{
			endPos1 = -endPos1;
		}	
		// The table turns transparent at once, then fades in over 1 s while moving over 0.7 s with
		// an ease-out curve; completeAction runs only after the longer 1 s branch ends.
		gameTable.addAction(Actions.sequence(
				Actions.fadeOut(0f),	
				Actions.parallel(						
						Actions.fadeIn(1f),
						Actions.moveBy(endPos1, 0f, 0.7f, Interpolation.exp10Out)),
				completeAction));
	}
	public void playUnlockAction(final Image gameImage){
		float endPos1 = AssetsHelper.convertWidth(100f);
		float endPos2 = AssetsHelper.convertHeight(100f);	
		// A bottom-left origin makes the 2x scale grow up and to the right from that corner.
		gameImage.setOrigin(0f, 0f);
		Action completeAction = new Action() {
			@Override
			public boolean act(float delta) {
				gameImage.setVisible(false);
				return true;
			}
		};
		
		// Waits 0.6 s, which is near the end of the 0.7 s slide started by the same tap. It then
		// doubles the size and fades out over 0.4 s while moving 100 units left and up over 0.7 s,
		// and is hidden once that move ends.
		gameImage.addAction(Actions.sequence(
				Actions.delay(0.6f),
				Actions.parallel(Actions.scaleTo(2f,2f, 0.4f),Actions.fadeOut(0.4f),Actions.moveBy(-endPos1, endPos2, 0.7f)), completeAction));
	}
	public void addListenerForImage(final Image roomImage) {
		// Returning false leaves the event unhandled, and this listener gets no touchUp or drag
		// for that touch, so the click acts at press time.
		roomImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				imagesClicked(roomImage);
				return false;
			}

		});

	}

	@Override
	public void render(float delta) {
		// Clears to black, then act advances all running slides, fades and unlock animations by
		// delta before draw, so each frame shows their updated state.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();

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
