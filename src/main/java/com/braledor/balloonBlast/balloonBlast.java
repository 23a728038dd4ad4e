/*
 * Central libGDX Game object that owns saved progress, screen switching, overlay panels, sounds
 * and ad calls for the balloon game. On create it loads three local save files (scores, medals,
 * level unlocks), writing default values when a file is absent, then loads splash assets and shows
 * the splash screen. setGameScreen builds a fresh screen object by name, and overlay methods add
 * Tables to the `levels` stage or to a named screen's stage, with exitPanelSet, OurAdSet and
 * FullScreenAdSet recording what is currently shown. Progress is written back in the same line
 * format when exit is confirmed, and platform ads are driven through myRequestHandler.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared game state lives in public fields so that the screens, which receive this object in their
 * constructors, can read and change it directly.
 */
public class balloonBlast extends Game{
	SpriteBatch batch;
	BitmapFont font;
	
	/**
	 * Name handed back to setGameScreen by resetGameScreen to rebuild the screen the player is on;
	 * it is not assigned in this class.
	 */
	public String currentScreen;
	/**
	 * Chooses between load() and loadDefaults() on both asset helpers; it starts true and nothing
	 * here changes it.
	 */
	public boolean isAndroid = true;
	public boolean musicOn = true;
	public boolean soundOn = true;
	public Texture texture;
	public boolean exitPanelSet;
	/**
	 * FullScreenAdSet is true only while the full-screen ad Table is attached to a screen's stage.
	 */
	public boolean FullScreenAdSet,timerStopped;
	public int timerOfAdd=0;
	public boolean startInPage=true;
	public boolean OurAdSet;
	public Image tempRoomImage;
	public String curRoom;
	/**
	 * These start at 0 and are only printed in create, so any real values must be assigned before
	 * create runs.
	 */
	public static float VIRTUAL_WIDTH = 0;
	public static float VIRTUAL_HEIGHT = 0;
	public static float ASPECT_RATIO = 0;

	/**
	 * Guards the background music so repeated playMusic(null) calls neither restart nor stop it
	 * twice.
	 */
	public boolean alreadyMusicPlaying;
	/**
	 * Indexed by levelNo in scorePanelHandler: with levelNo 1 the next screen is levelNames[1],
	 * "LevelTwo".
	 */
	public String[] levelNames = { "LevelOne", "LevelTwo", "LevelThree"};
	public int levelNo = 1;
	
	/**
	 * These four scores are saved as four lines of Score.txt in exactly this order, and create
	 * parses them back by position.
	 */
	public int gameScorelevelOne =0,gameScorelevelTwo =0,gameScorelevelThree =0,gameScorelevelFour =0;
	/**
	 * Saved to Medals.txt as four lines in this order.
	 */
	public int medalNoForLevelOne = 0,medalNoForLevelTwo = 0,medalNoForLevelThree = 0,medalNoForLevelFour =0;

	/**
	 * The six unlock flags are saved to Levels.txt as six lines in this order.
	 */
	public boolean LevelTwoUnlocked = false,LevelTwoUnlockPlayed = false,LevelThreeUnlocked = false,LevelThreeUnlockPlayed = false;
	public boolean LevelFourUnlocked = false,LevelFourUnlockPlayed = false;
	private Image PanelImage,ExitGameImage,ReloadImage,ExitMenuImage,scorePanelImage;
	private Image YesImage,NoImage,moreGamesImage,ourAdImage,nextLevelImage;
	public boolean startFullAdd,backButtonClicked;
	private FileHandle fileScoreSaver,fileMedalsSaver,fileLevelsSaver;
	private Table ourAdBg;
	private Table scorePanel;
	public Image blackBGImage,closebtnForAd,closeBtnImage,pramoteHospital,moreGames,closebtnForBG;
	public boolean playClicked;
	public Skin skin;
	public Table  fullAdBg,exitPanel,exitContainer;
	/**
	 * Stage that showScore, showMenuOptions and ShowOurAdHndlr attach their Tables to; it is not
	 * created here, so it must be set before any of them is called.
	 */
	public Stage levels;
	private Image closeBtnPanelImage;
	/**
	 * Platform bridge that the ad methods below use to show or hide banner and full-screen ads.
	 */
	public IActivityRequestHandler myRequestHandler;

	SplashScreen splashScreen;
	TitleScreen titleScreen;
	LevelSelection levelSelection;

	LevelOne levelOne;
	LevelTwo levelTwo;
	LevelThree levelThree;
	LevelFour levelFour;

	public balloonBlast(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}
	@Override
	public void create () {
		System.out.println("VIRTUAL_WIDTH   : "+VIRTUAL_WIDTH+"   VIRTUAL_HEIGHT   : "+VIRTUAL_HEIGHT);
		// The back key is caught so it reaches the game instead of closing the app.
		Gdx.input.setCatchBackKey(true);

		System.out.println("Starting In the Game  :  "+gameScorelevelOne);
		// Local storage persists between runs, unlike internal files, which are read-only.
		fileScoreSaver= Gdx.files.local("GameData/Score.txt");
		fileMedalsSaver= Gdx.files.local("GameData/Medals.txt");
		fileLevelsSaver= Gdx.files.local("GameData/Levels.txt");


		// readLine collects every line until it returns null; the first four lines must then parse
		// as ints, so a file with fewer lines throws IndexOutOfBoundsException and a non-numeric
		// line throws NumberFormatException.
		if (fileScoreSaver.exists()) {
			BufferedReader br = new BufferedReader(fileScoreSaver.reader());
			List<String> listOfScore = new ArrayList<String>();
			String line = null;

			try {
				line = br.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
			while (line != null) {
				listOfScore.add(line);
				try {
					line = br.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// closeQuietly closes the reader without needing another try/catch.
			StreamUtils.closeQuietly(br);
			System.out.println("Second Line are  ::::  " + listOfScore.get(0));
			this.gameScorelevelOne = Integer.parseInt(listOfScore.get(0));
			this.gameScorelevelTwo = Integer.parseInt(listOfScore.get(1));
			this.gameScorelevelThree = Integer.parseInt(listOfScore.get(2));
			this.gameScorelevelFour = Integer.parseInt(listOfScore.get(3));
			System.out.println("gameScorelevelOne from File  ::::  " + this.gameScorelevelOne);
		} else {

			System.out.println("After from File In the Game ::::: :  "+gameScorelevelOne);
			// A first run writes the zero defaults joined by "\n" with no trailing newline, so the
			// next launch reads back exactly four lines.
			fileScoreSaver.writeString(""+gameScorelevelOne+"\n"+gameScorelevelTwo+"\n"+gameScorelevelThree+"\n"+gameScorelevelFour, false);
		}

		if (fileMedalsSaver.exists()) {
			BufferedReader br = new BufferedReader(fileMedalsSaver.reader());
			List<String> listOfMedals = new ArrayList<String>();
			String line = null;

			try {
				line = br.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
			while (line != null) {
				listOfMedals.add(line);
				try {
					line = br.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			StreamUtils.closeQuietly(br);
			System.out.println("Second Line are  ::::  " + listOfMedals.get(0));
			this.medalNoForLevelOne = Integer.parseInt(listOfMedals.get(0));
			this.medalNoForLevelTwo = Integer.parseInt(listOfMedals.get(1));
			this.medalNoForLevelThree = Integer.parseInt(listOfMedals.get(2));
			this.medalNoForLevelFour = Integer.parseInt(listOfMedals.get(3));
			System.out.println("gameScorelevelOne from File  ::::  " + this.gameScorelevelOne);
		} else {

			System.out.println("After from File In the Game ::::: :  "+gameScorelevelOne);
			fileMedalsSaver.writeString(""+medalNoForLevelOne+"\n"+medalNoForLevelTwo+"\n"+medalNoForLevelThree+"\n"+medalNoForLevelFour, false);
		}

		// Boolean.parseBoolean yields true only for the text "true" ignoring case, so any other
		// line leaves that level locked instead of throwing.
		if (fileLevelsSaver.exists()) {
			BufferedReader br = new BufferedReader(fileLevelsSaver.reader());
			List<String> listOfLevels = new ArrayList<String>();
			String line = null;

			try {
				line = br.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
			while (line != null) {
				listOfLevels.add(line);
				try {
					line = br.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			StreamUtils.closeQuietly(br);
			System.out.println("Second Line are  ::::  " + listOfLevels.get(0));
			this.LevelTwoUnlocked = Boolean.parseBoolean(listOfLevels.get(0));
			this.LevelTwoUnlockPlayed = Boolean.parseBoolean(listOfLevels.get(1));
			this.LevelThreeUnlocked = Boolean.parseBoolean(listOfLevels.get(2));
			this.LevelThreeUnlockPlayed = Boolean.parseBoolean(listOfLevels.get(3));
			this.LevelFourUnlocked = Boolean.parseBoolean(listOfLevels.get(4));
			this.LevelFourUnlockPlayed = Boolean.parseBoolean(listOfLevels.get(5));
		} else {

			System.out.println("After from File In the Game ::::: :  "+gameScorelevelOne);
			fileLevelsSaver.writeString(""+LevelTwoUnlocked+"\n"+LevelTwoUnlockPlayed+"\n"+LevelThreeUnlocked+"\n"+LevelThreeUnlockPlayed+"\n"+LevelFourUnlocked+"\n"+LevelFourUnlockPlayed, false);
		}

		// Only the small splash asset set is loaded here; the full set is loaded later by
		// loadGame.
		if(isAndroid){
			SplashAssetsHelper.load();
		}else {
			SplashAssetsHelper.loadDefaults();
		}

		splashScreen = new SplashScreen(this);
		setScreen(splashScreen);
	}

	/**
	 * Loads the full asset set, which every overlay and sound below reads from AssetsHelper, so it
	 * must run before any of them.
	 */
	public void loadGame(){
		if (isAndroid) {
			AssetsHelper.load();
		} else {
			AssetsHelper.loadDefaults();
		}
	}

	/**
	 * Every call builds a new screen object, so the level starts from a fresh state, and the skin
	 * is disposed and reloaded first; an unrecognised name replaces the skin but keeps the current
	 * screen.
	 */
	public void setGameScreen(String gameScreens){
		backButtonClicked = false;
		if(skin != null) skin.dispose();
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		// Names are matched with ==, which works for the string literals used here and in
		// levelNames because Java interns literals.
		if( gameScreens =="TitleScreen" ) {
			titleScreen = new TitleScreen(this);
			setScreen(titleScreen);
		}else if(gameScreens =="LevelOne") {
			levelOne = new LevelOne(this);
			setScreen(levelOne);
		}else if(gameScreens =="LevelTwo") {
			levelTwo = new LevelTwo(this);
			setScreen(levelTwo);
		}else if(gameScreens =="LevelThree") {
			levelThree = new LevelThree(this);
			setScreen(levelThree);
		}else if(gameScreens =="LevelFour") {
			levelFour = new LevelFour(this);
			setScreen(levelFour);
		}else if(gameScreens=="LevelSelection"){
			levelSelection = new LevelSelection(this);
			setScreen(levelSelection);
		}
	}
	/**
	 * Builds the score Table on the `levels` stage with a panel image at the origin and one button
	 * at design position (240,100), which AssetsHelper converts to screen units.
	 */
	public void showScore(int totalStars){
		scorePanel = new Table();
		levels.addActor(scorePanel);
		scorePanelImage = new Image(AssetsHelper.panel);
		scorePanelImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		scorePanel.addActor(scorePanelImage);
		
		for(int i=0;i<3;i++){
		}
		nextLevelImage = new Image(AssetsHelper.closeExitBtn);
		nextLevelImage.setPosition(AssetsHelper.convertWidth(240), AssetsHelper.convertHeight(100));
		scorePanel.addActor(nextLevelImage);

		// Returning false from touchDown leaves the touch unclaimed, so this listener receives no
		// touchUp or drag events for it.
		nextLevelImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playMusic("ClickSound");
				scorePanelHandler();
				return false;
			}
		});
	}
	/**
	 * The panel is removed from the root before the switch, because the new screen is built
	 * immediately afterwards.
	 */
	public void scorePanelHandler(){
		levels.getRoot().removeActor(scorePanel);
		setGameScreen(levelNames[levelNo]);
	}

	/**
	 * exitPanelSet stops the menu from being built twice while it is already showing;
	 * ExitCloseHndlr clears it again.
	 */
	public void showMenuOptions(){
		System.out.println("exitPanelSet "+exitPanelSet);
		if(!exitPanelSet) {
			exitPanel = new Table();
			levels.addActor(exitPanel);
			PanelImage = new Image(AssetsHelper.closeMenu);
			PanelImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			exitPanel.addActor(PanelImage);
			ExitGameImage = new Image(AssetsHelper.exitBtn);
			ExitGameImage.setPosition(AssetsHelper.convertWidth(60), AssetsHelper.convertHeight(200));
			exitPanel.addActor(ExitGameImage);
			ReloadImage = new Image(AssetsHelper.refreshBtn);
			ReloadImage.setPosition(AssetsHelper.convertWidth(135), AssetsHelper.convertHeight(200));
			exitPanel.addActor(ReloadImage);
			ExitMenuImage = new Image(AssetsHelper.menuBtn);
			ExitMenuImage.setPosition(AssetsHelper.convertWidth(210), AssetsHelper.convertHeight(200));
			exitPanel.addActor(ExitMenuImage);
			closeBtnPanelImage = new Image(AssetsHelper.closeExitBtn);
			closeBtnPanelImage.setPosition(AssetsHelper.convertWidth(255), AssetsHelper.convertHeight(285));
			exitPanel.addActor(closeBtnPanelImage);

			ExitGameImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playMusic("ClickSound");
					ExitGameHndlr();
					return false;
				}
			});
			// The screen is rebuilt before the panel is removed from `levels`.
			ReloadImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playMusic("ClickSound");
					resetGameScreen();
					ExitCloseHndlr();
					return false;
				}
			});

			ExitMenuImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playMusic("ClickSound");
					ExitCloseHndlr();
					// Returns to the existing TitleScreen instance instead of building a new one
					// through setGameScreen, so the skin is not reloaded.
					setScreen(titleScreen);
					return false;
				}
			});

			closeBtnPanelImage.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					playMusic("ClickSound");
					ExitCloseHndlr();
					return false;
				}
			});

			exitPanelSet = true;
			// startInPage starts true and nothing here changes it, so the menu is at once replaced
			// by the exit confirmation.
			if(startInPage){
				ExitGameHndlr();
			}
		}
	}


	/**
	 * Reuses the same exitPanel Table: the five menu images are removed and replaced by a panel
	 * background with Yes and No buttons, and the promotion overlay is added on top of it.
	 */
	private void ExitGameHndlr() {
		System.out.println("EXIT PANEL ADDED");
		exitPanel.removeActor(PanelImage);
		exitPanel.removeActor(ExitGameImage);
		exitPanel.removeActor(ReloadImage);
		exitPanel.removeActor(ExitMenuImage);
		exitPanel.removeActor(closeBtnPanelImage);
		PanelImage = new Image(AssetsHelper.panel);
		PanelImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		exitPanel.addActor(PanelImage);

		YesImage = new Image(AssetsHelper.yesBtn);
		YesImage.setPosition(AssetsHelper.convertWidth(30), AssetsHelper.convertHeight(141));
		exitPanel.addActor(YesImage);
		NoImage = new Image(AssetsHelper.noBtn);
		NoImage.setPosition(AssetsHelper.convertWidth(167), AssetsHelper.convertHeight(141));
		exitPanel.addActor(NoImage);

		ShowOurAdHndlr();

		YesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playMusic("ClickSound");

				System.out.println("Ending File In the Game  :  "+gameScorelevelOne);
				// Yes saves all three files in the same line order that create parses, then asks
				// libGDX to close the app.
				fileScoreSaver.writeString(""+Integer.toString(gameScorelevelOne)+"\n"+Integer.toString(gameScorelevelTwo)+"\n"+Integer.toString(gameScorelevelThree)+"\n"+Integer.toString(gameScorelevelFour), false);
				fileMedalsSaver.writeString(""+medalNoForLevelOne+"\n"+medalNoForLevelTwo+"\n"+medalNoForLevelThree+"\n"+medalNoForLevelFour, false);
				fileLevelsSaver.writeString(""+LevelTwoUnlocked+"\n"+LevelTwoUnlockPlayed+"\n"+LevelThreeUnlocked+"\n"+LevelThreeUnlockPlayed+"\n"+LevelFourUnlocked+"\n"+LevelFourUnlockPlayed, false);

				Gdx.app.exit();
				return false;
			}
		});
		NoImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playMusic("ClickSound");
				// No removes only exitPanel; the promotion Table stays on the stage until its own
				// close button is tapped.
				ExitCloseHndlr();
				return false;
			}
		});
	}

	/**
	 * Banner ads are hidden while the promotion Table is shown, and hideOurAdHndlr turns them back
	 * on.
	 */
	public void ShowOurAdHndlr(){
		myRequestHandler.showAds(false);
		ourAdBg = new Table();
		levels.addActor(ourAdBg);
		ourAdImage = new Image(AssetsHelper.pramoteHospital);
		ourAdImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
		ourAdBg.addActor(ourAdImage);
		moreGamesImage = new Image(AssetsHelper.moreGames);
		moreGamesImage.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(200));
		ourAdBg.addActor(moreGamesImage);
		closeBtnImage = new Image(AssetsHelper.closebtn);
		closeBtnImage.setPosition(AssetsHelper.convertWidth(270), AssetsHelper.convertHeight(430));
		ourAdBg.addActor(closeBtnImage);

		moreGamesImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playMusic("ClickSound");
				// Opens an app-store search through Gdx.net.openURI; the market scheme is handled
				// only where a store app can receive it.
				Gdx.net.openURI("market://search?q=examplestudio&c=apps");
				return false;
			}
		});

		closeBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playMusic("ClickSound");
				hideOurAdHndlr();
				return false;
			}
		});
		OurAdSet = true;
	}

	/**
	 * Removes the promotion Table from the root of `levels` and clears OurAdSet.
	 */
	public void  hideOurAdHndlr(){
		myRequestHandler.showAds(true);
		levels.getRoot().removeActor(ourAdBg);
		OurAdSet=false;
	}

	/**
	 * Clearing exitPanelSet lets the next showMenuOptions call build the panel again.
	 */
	private void ExitCloseHndlr() {
		System.out.println("EXIT PANEL Removed");
		levels.getRoot().removeActor(exitPanel);
		exitPanelSet = false;
	}

	/**
	 * Clears the back and play flags, then rebuilds currentScreen as a new screen object, which
	 * restarts the level.
	 */
	public void resetGameScreen(){
		backButtonClicked = false;
		playClicked = false;
		if(skin != null) skin.dispose();
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		setGameScreen(currentScreen);
	}

	/**
	 * Effects play only while soundOn is true; names are matched with == against literals, and an
	 * unknown name plays nothing.
	 */
	public void playMusic(String soundName) {

		if(soundOn){
			System.out.println("Sound is played");
			if (soundName == "ClickSound") {
				AssetsHelper.clickSound.play();
			} else if (soundName == "LevelClickSound") {
				AssetsHelper.levelClickSound.play();
			}else if (soundName == "BalloonPop") {
				AssetsHelper.blastSound.play();
			}else if (soundName == "OptionClickSound") {
				AssetsHelper.optionClickSound.play();
			}else if (soundName == "BladeMove") {
				AssetsHelper.bladeMove.play();
			}else if (soundName == "DartMove") {
				AssetsHelper.dartMove.play();
			}else if (soundName == "WallHit") {
				AssetsHelper.wallHit.play();
			}else if (soundName == "BulletSound") {
				AssetsHelper.bulletSound.play();
			}else if (soundName == "PanelUpSound") {
				AssetsHelper.panelUpSound.play();
			}else if (soundName == "LevelFailedSound") {
				AssetsHelper.levelFailedSound.play();
			}else if (soundName == "MedalAchivement") {
				AssetsHelper.medalAchivement.play();
			}else if (soundName == "GameCoinSound") {
				AssetsHelper.gameCoinSound.play();
			}
		}

		// A null name starts or stops the background music according to musicOn
		if(soundName ==null) {
			// Volume and looping are set right after play starts, so the music keeps repeating at
			// 0.2 of full volume.
			if (musicOn) {
				if (!alreadyMusicPlaying) {
					AssetsHelper.bgSound.play();
					AssetsHelper.bgSound.setVolume(0.2f);
					AssetsHelper.bgSound.setLooping(true);
					alreadyMusicPlaying = true;
				}
			} else {
				if (alreadyMusicPlaying) {
					AssetsHelper.bgSound.stop();
					alreadyMusicPlaying = false;
				}
			}
		}
	}

	/**
	 * gameScreen is final because the close button's listener captures it to remove the overlay
	 * from the same stage later.
	 */
	public void ShowFullScreenAdHndlr(final String gameScreen) {
		// An ad already showing is removed first, so two overlays are never stacked.
		if (FullScreenAdSet) {
			HideFullScreenAdHndlr(gameScreen);
		}
		myRequestHandler.showFullAd(true);
		System.out.println(myRequestHandler.fullAdDisplay());
		// The overlay goes up only when the handler reports a full-screen ad on display; otherwise
		// the full ad is cancelled and banners come back.
		if (myRequestHandler.fullAdDisplay()) {
			myRequestHandler.showAds(false);
			fullAdBg = new Table();
			System.out.println(gameScreen);
			// The matching screen field must already hold a built screen, since its stage is used
			// directly.
			if (gameScreen == "TitleScreen") {
				titleScreen.stage.addActor(fullAdBg);
			} else if (gameScreen == "LevelSelection") {
				levelSelection.stage.addActor(fullAdBg);
			} else if (gameScreen == "LevelOne") {
				levelOne.stage.addActor(fullAdBg);
			} else if (gameScreen == "LevelTwo") {
				levelTwo.stage.addActor(fullAdBg);
			} else if (gameScreen == "LevelThree") {
				levelThree.stage.addActor(fullAdBg);
			}  else if (gameScreen == "LevelFour") {
				levelFour.stage.addActor(fullAdBg);
			}

			// A black background with a close button at design position (270,265) covers the
			// screen until the player taps close.
			blackBGImage = new Image(AssetsHelper.blackBG);
			blackBGImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			fullAdBg.addActor(blackBGImage);
			texture = AssetsHelper.closebtn;
			closebtnForAd = new Image(texture);
			closebtnForAd.setPosition(AssetsHelper.convertWidth(270), AssetsHelper.convertHeight(265));
			fullAdBg.addActor(closebtnForAd);
			closebtnForAd.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					HideFullScreenAdHndlr(gameScreen);
					return false;
				}
			});
			FullScreenAdSet = true;
		}else{
			myRequestHandler.showFullAd(false);
			myRequestHandler.showAds(true);
			FullScreenAdSet = false;
		}
	}

	/**
	 * Uses the same name-to-stage mapping as ShowFullScreenAdHndlr, so it must get the name that
	 * was used to show the ad; the flag is cleared and banners are restored either way.
	 */
	public void HideFullScreenAdHndlr(String gameScreen) {
		if(gameScreen=="TitleScreen") {
			titleScreen.stage.getRoot().removeActor(fullAdBg);
		}else if(gameScreen=="LevelSelection") {
			levelSelection.stage.getRoot().removeActor(fullAdBg);
		}else if(gameScreen=="LevelOne") {
			levelOne.stage.getRoot().removeActor(fullAdBg);
		}else if(gameScreen=="LevelTwo") {
			levelTwo.stage.getRoot().removeActor(fullAdBg);
		}else if(gameScreen=="LevelThree") {
			levelThree.stage.getRoot().removeActor(fullAdBg);
		}else if(gameScreen=="LevelFour") {
			levelFour.stage.getRoot().removeActor(fullAdBg);
		}
		FullScreenAdSet = false;
		myRequestHandler.showFullAd(false);
		myRequestHandler.showAds(true);
	}
}
