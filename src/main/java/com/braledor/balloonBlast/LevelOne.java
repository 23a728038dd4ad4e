/*
 * Runs one timed level of a balloon-popping game as a libGDX Screen: the player is shown a random
 * order of four colours, then must pop rising balloons in that order before the clock runs out.
 * show builds every actor once onto a Stage, including hidden result panels, and then startGame
 * shuffles the target order and slides it in. When that slide ends, a repeating Timer task calls
 * updateTimer, which arms a pipe animation; render plays it and, when it ends, spawns a balloon
 * through addRandomBallons and moveBallons. Touches pass through addListenerForImage into
 * imagesClicked, which scores each pop against the sequence, ends the round on four correct pops,
 * one wrong pop or timeout, and routes panel buttons by their slot in scoreMenuButtons. Flags such
 * as pipePushed, ClickAnimation and gameOver, plus the shared game object's timerStopped, saved
 * score and medal count, carry state between timer ticks, input and rendering.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Timer;

public class LevelOne implements Screen{

	/**
	 * Shared game object that this screen reads and writes across screens: timerStopped,
	 * exitPanelSet, the saved level score, the medal count and the level-two unlock flag.
	 */
	balloonBlast game;
	public Stage stage;
	private Texture texture;
	
	/**
	 * Virtual size for the StretchViewport, copied from AssetsHelper in show; being static, it is
	 * shared by every instance of this screen.
	 */
	private static float VIRTUAL_WIDTH;
	private static float VIRTUAL_HEIGHT;
	private boolean init;
	private Actor gameBg;
	private Image yellowBallonImage,blueBallonImage,redBallonImage,greenBallonImage;
	private Image mainBallonImage;
	private Image scoreMenuImage,menuRoundImage,medalsImage,levelFailImage,medalsShowImage,medalsShowCaseRotation,medalsShowCaseGoldCrown,medalsShowCaseSilverCrown,medalsShowCaseBronzeCrown,medalsShowCaseBronzeMedal;
	private Image medalsShowCaseSilverMedal,medalsShowCaseGoldMedal,levelUnlockedMessage;
	private Image yellowRoundImage,blueRoundImage,redRoundImage,greenRoundImage,pipeImage1,pipeImage2,pipeImage3;
	/**
	 * At field initialisation pipeImage1-3 are still null, so this array holds three nulls until
	 * startGame copies the built pipe images into it.
	 */
	public Image[] pipeImageNames = { pipeImage1 , pipeImage2 , pipeImage3};
	private Image alphaImage,scoreBoxImage,timerBoxImage,sequenceRoundImage;
	private Image medalsImage1,medalsImage2,medalsImage3,medalsImage4,medalsImage5,medalsImage6,medalsImage7,medalsImage8,medalsImage9,medalsImage10,medalsImage11,medalsImage12;
	private Table medalMenuTable,scoreMenuTable,levelFailTable,levelUnlockedMessageTable,medalMenuShowTable,ballonBoxTable;
	private Label timerText,scoreText,scoreText1;
	/**
	 * X slots, before convertWidth, for the four sequence circles from left to right.
	 */
	public int[] colorSeqPosXNo = {35,100,165,230};
	/**
	 * ballonIndex is the position 0-3 within the current shuffled group of colours, ballonAdded is
	 * the next free slot in allBallons for this round, gameTimer is the number of ticks left, and
	 * totalScore starts each round from the saved score.
	 */
	private int ballonIndex , ballonAdded , gameTimer , totalScore;
	private Timer.Task timerTask;
	/**
	 * Count of sequence colours popped in the right order this round; it is also the index of the
	 * next expected name in colorSeqImageNames.
	 */
	private int ballonImageClicked;
	/**
	 * colorSeqImageNames and colorSeqImages are permuted with the same swaps, so index i names the
	 * circle shown at slot i; imagesClicked compares these names with ==, which matches because
	 * both name arrays hold the same string literals and Java interns literals.
	 */
	public String[] colorSeqImageNames = {"yellowBallonImage","blueBallonImage","redBallonImage","greenBallonImage"};
	/**
	 * The colour images are still null at construction; show fills this array and ballonImage with
	 * the four colour circles.
	 */
	public Image[] colorSeqImages = {yellowBallonImage,blueBallonImage,redBallonImage,greenBallonImage};
	public String[] ballonImageNames = {"yellowBallonImage","blueBallonImage","redBallonImage","greenBallonImage"};
	/**
	 * ballonImageNames, ballonImage and ballonTextureNames are shuffled together in "Next" mode,
	 * so index i of each describes the same colour; addRandomBallons later overwrites ballonImage
	 * entries with the balloons it spawns.
	 */
	public Image[] ballonImage = {yellowBallonImage,blueBallonImage,redBallonImage,greenBallonImage};
	public Texture[] ballonTextureNames = {AssetsHelper.yellowBallonImage,AssetsHelper.blueBallonImage,AssetsHelper.redBallonImage,AssetsHelper.greenBallonImage};
	/**
	 * pipePushed means a pipe animation is being drawn, pipeAnimationPlayed means it finished
	 * since the last tick, ClickAnimation means the blast sprite is being drawn, and medalsGot is
	 * set when a win lands on a medal score.
	 */
	private boolean gameOver = false,pipePushed,ClickAnimation,medalsGot,pipeAnimationPlayed;
	/**
	 * allBallons and allBallonsName are parallel arrays of live balloons; removed entries become
	 * null, and every scan skips or ignores nulls.
	 */
	private Image[] allBallons;
	private String[] allBallonsName;
	/**
	 * Which of the three pipes, 0 to 2, the pipe animation and the next balloon use; updateTimer
	 * picks it again on each tick.
	 */
	private int randName = 0;
	/**
	 * Elapsed time feeding the pipe animation; stateTime1 does the same for the blast animation,
	 * and playAnimation resets each one.
	 */
	private float stateTime = 0;
	private float stateTime1 = 0;
	/**
	 * The pipe sheet is cut into a 4 by 4 grid, which gives 16 frames; the 3 by 3 pair below gives
	 * the blast sheet 9 frames.
	 */
	private static int FRAME_COLS = 4;
	private static int FRAME_ROWS = 4;
	
	private static int FRAME_COLS1 = 3;
	private static int FRAME_ROWS1 = 3;
	public Animation<TextureRegion> walkAnimation,walkAnimation1;
	private Texture walkSheet,walkSheet1;
    public TextureRegion currentFrame,currentFrame1;
    public SpriteBatch spriteBatch,spriteBatch1;
   
    private TextureRegion[] walkFrames,walkFrames1;
    /**
     * Twelve panel buttons: slots 0-3 sit on the score panel, 4-6 on the medal list, 7-8 on the
     * fail panel and 9-11 on the medal award panel, and imagesClicked routes each tap by its slot.
     */
    private Image[] scoreMenuButtons;
    /**
     * medalsArray holds medalsImage7-12, which sit at the same positions as medalsImage1-6 and are
     * added after them, so they draw on top; medalsShowArray holds the six award images in order
     * from bronze medal to gold crown.
     */
    private Image[] medalsArray,medalsShowArray;
	/**
	 * Wrong pops this round; a single one ends the round as a failure.
	 */
	private int ballonWrongImageClicked;
	
	
	/**
	 * Only stores the game object; all actors are built in show.
	 */
	public LevelOne(balloonBlast game) {
		this.game = game;
		
	}
	@Override
	public void show() {
		// On the first show the stage is still null at this point; the call after the stage is
		// built sets the processor again.
		Gdx.input.setInputProcessor(stage);
		game.startInPage = false;
		game.currentScreen = "LevelOne";
		
		// Builds every actor and panel, then starts the first round.
		if(!init){
			
			VIRTUAL_WIDTH = AssetsHelper.assumedWidth;
			VIRTUAL_HEIGHT = AssetsHelper.assumedHeight;
			
			// The StretchViewport stretches the fixed virtual size over the window, so every
			// position below is in virtual units from convertWidth and convertHeight.
			stage = new Stage(new StretchViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT)){
			
				@Override
		         public boolean keyDown(int keyCode) {
		             // The Back key pauses the game clock and hands this stage to game.levels
		             // before opening the menu; the key still passes on to the default stage
		             // handling.
		             if(keyCode == Keys.BACK){
		            	 System.out.println("back Button Clicked");
		            	 game.timerStopped = true;
		            	 game.levels = stage;
		         		 game.showMenuOptions();
		            }
		               return super.keyDown(keyCode);
		         }
			};
			Gdx.input.setInputProcessor(stage);
			game.playMusic(null);
		
			// The sequence panel; actors added with addActor get absolute positions, with no table
			// layout cells.
			ballonBoxTable = new Table();
			stage.addActor(ballonBoxTable);
 			 
			texture =  AssetsHelper.gameBg;
			gameBg = new Image(texture);
			gameBg.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
			stage.addActor(gameBg);
		
		 
			texture = AssetsHelper.pipeImage;
			pipeImage1 = new Image(texture);
			pipeImage1.setPosition(AssetsHelper.convertWidth(25),AssetsHelper.convertHeight(10));
			stage.addActor(pipeImage1);
			
			texture = AssetsHelper.pipeImage;
			pipeImage2 = new Image(texture);
			pipeImage2.setPosition(AssetsHelper.convertWidth(117),AssetsHelper.convertHeight(10));
			stage.addActor(pipeImage2);
			
			texture = AssetsHelper.pipeImage;
			pipeImage3 = new Image(texture);
			pipeImage3.setPosition(AssetsHelper.convertWidth(209),AssetsHelper.convertHeight(10));
			stage.addActor(pipeImage3);
		
 			scoreBoxImage = new Image(AssetsHelper.scoreBoxImage);
			scoreBoxImage.setPosition(AssetsHelper.convertWidth(155),AssetsHelper.convertHeight(437));
			stage.addActor(scoreBoxImage);
			
			scoreText = new Label(" 00000 " , game.skin,AssetsHelper.usesDpi );
			scoreText.setPosition(AssetsHelper.convertWidth(225),AssetsHelper.convertHeight(446));
			scoreText.setWrap(false);
		 	stage.addActor(scoreText);
		 	
			timerBoxImage = new Image(AssetsHelper.timerBoxImage);
			timerBoxImage.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(440));
			stage.addActor(timerBoxImage);
			
 			timerText = new Label("00 : 60" , game.skin,AssetsHelper.usesDpi );
			timerText.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(446));
			timerText.setWrap(false);
		 	stage.addActor(timerText);
			
 		 	
		 	sequenceRoundImage = new Image(AssetsHelper.sequenceRoundImage);
		 	sequenceRoundImage.setPosition(AssetsHelper.convertWidth(17) ,AssetsHelper.convertHeight(100));
		 	ballonBoxTable.addActor(sequenceRoundImage);
		 
		 	yellowRoundImage = new Image(AssetsHelper.yellowRoundImage);
		 	yellowRoundImage.setPosition(AssetsHelper.convertWidth(10) ,AssetsHelper.convertHeight(125));
		 	ballonBoxTable.addActor(yellowRoundImage);
		 	
		 	blueRoundImage = new Image(AssetsHelper.blueRoundImage);
		 	blueRoundImage.setPosition(AssetsHelper.convertWidth(160) ,AssetsHelper.convertHeight(125));
		 	ballonBoxTable.addActor(blueRoundImage);
		 	
		 	redRoundImage = new Image(AssetsHelper.redRoundImage);
		 	redRoundImage.setPosition(AssetsHelper.convertWidth(210) ,AssetsHelper.convertHeight(125));
		 	ballonBoxTable.addActor(redRoundImage);
		 	
		 	greenRoundImage = new Image(AssetsHelper.greenRoundImage);
		 	greenRoundImage.setPosition(AssetsHelper.convertWidth(270) ,AssetsHelper.convertHeight(125));
		 	ballonBoxTable.addActor(greenRoundImage);
			
		 	// Both arrays begin in yellow, blue, red, green order, matching the initial order of
		 	// the name arrays; shuffleArray("Start") relies on that alignment.
		 	ballonImage[0] = yellowRoundImage;
		 	ballonImage[1] = blueRoundImage;
		 	ballonImage[2] = redRoundImage;
		 	ballonImage[3] = greenRoundImage;
		 	
		 	colorSeqImages[0] = yellowRoundImage;
		 	colorSeqImages[1] = blueRoundImage;
		 	colorSeqImages[2] = redRoundImage;
		 	colorSeqImages[3] = greenRoundImage;
 
 		    // Holds up to 300 balloons for one round; startGame allocates both arrays again for
 		    // each round.
 		    allBallons = new Image[300];
		    allBallonsName = new String[300];
 		    scoreMenuButtons = new Image[12];
		    medalsArray = new Image[6];
 
			// The z-indexes stack the panels: sequence 30, score 35, award 43, medal list 45, fail
			// 55 and unlock message 80, with higher values drawn later and so on top.
			ballonBoxTable.setZIndex(30);
		    scoreMenuTable = new Table();
			stage.addActor(scoreMenuTable);
			scoreMenuTable.setZIndex(35);
			
			scoreMenuImage = new Image(AssetsHelper.scoreMenuImage);
			scoreMenuImage.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(125));
			scoreMenuTable.addActor(scoreMenuImage);
		 
			scoreText1 = new Label("" , game.skin,AssetsHelper.usesDpi );
			scoreText1.setPosition(AssetsHelper.convertWidth(160),AssetsHelper.convertHeight(238));
			scoreText1.setWrap(false);
			scoreMenuTable.addActor(scoreText1);
		 	
		 	 
 			// Score panel buttons are spaced 60 units apart, giving x = 50, 110, 170 and 230 for
 			// slots 0-3.
 			int offSetScoreX = 50;
 			
		 	for(int i = 0 ; i < 4 ; i++){
		 	 
				menuRoundImage = new Image(AssetsHelper.menuRoundImage);
				menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX),AssetsHelper.convertHeight(130));
				scoreMenuTable.addActor(menuRoundImage);
				offSetScoreX += 60;
				addListenerForImage(menuRoundImage);
				scoreMenuButtons[i] = menuRoundImage;
			 		
		 	}
		 	
		 	medalMenuTable = new Table(); 
		 	stage.addActor(medalMenuTable);
		 	medalMenuTable.setZIndex(45);
		 		
 		 	medalsImage = new Image(AssetsHelper.medalsImage);
		 	medalsImage.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(125));
		 	medalMenuTable.addActor(medalsImage);
		 		
		 	medalsImage1 = new Image(AssetsHelper.medalsImage1);
		 	medalsImage1.setPosition(AssetsHelper.convertWidth(53),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage1);
		 	
		 	medalsImage2 = new Image(AssetsHelper.medalsImage2);
		 	medalsImage2.setPosition(AssetsHelper.convertWidth(128),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage2);
		 	
		 	medalsImage3 = new Image(AssetsHelper.medalsImage3);
		 	medalsImage3.setPosition(AssetsHelper.convertWidth(203),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage3);
		 	
		 	medalsImage4 = new Image(AssetsHelper.medalsImage4);
		 	medalsImage4.setPosition(AssetsHelper.convertWidth(53),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage4);
		 	
		 	medalsImage5 = new Image(AssetsHelper.medalsImage5);
		 	medalsImage5.setPosition(AssetsHelper.convertWidth(128),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage5);
		 		
		 	medalsImage6 = new Image(AssetsHelper.medalsImage6);
		 	medalsImage6.setPosition(AssetsHelper.convertWidth(203),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage6);
		 		
		 	medalsImage7 = new Image(AssetsHelper.medalsImage7);
		 	medalsImage7.setPosition(AssetsHelper.convertWidth(53),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage7);
		 	
		 	medalsImage8 = new Image(AssetsHelper.medalsImage8);
		 	medalsImage8.setPosition(AssetsHelper.convertWidth(128),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage8);
		 	
		 	medalsImage9 = new Image(AssetsHelper.medalsImage9);
		 	medalsImage9.setPosition(AssetsHelper.convertWidth(203),AssetsHelper.convertHeight(280));
		 	medalMenuTable.addActor(medalsImage9);
		 	
		 	medalsImage10 = new Image(AssetsHelper.medalsImage10);
		 	medalsImage10.setPosition(AssetsHelper.convertWidth(53),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage10);
		 	
		 	medalsImage11 = new Image(AssetsHelper.medalsImage11);
		 	medalsImage11.setPosition(AssetsHelper.convertWidth(128),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage11);
		 		
		 	medalsImage12 = new Image(AssetsHelper.medalsImage12);
		 	medalsImage12.setPosition(AssetsHelper.convertWidth(203),AssetsHelper.convertHeight(195));
		 	medalMenuTable.addActor(medalsImage12);
		 	
		 	
		 	// These six covers sit over medalsImage1-6; handleMedals hides the first N of them so
		 	// that N medals show through.
		 	medalsArray[0] = medalsImage7;medalsArray[1] = medalsImage8;medalsArray[2] = medalsImage9;
		 	medalsArray[3] = medalsImage10;medalsArray[4] = medalsImage11;medalsArray[5] = medalsImage12;
		 	
		 	offSetScoreX = 73;
		 		
		 	// The loop starts at 4, so these buttons fill slots 4-6 at x = 73, 140 and 207.
		 	for(int i = 4 ; i < 7 ; i++){
		 	 
				menuRoundImage = new Image(AssetsHelper.menuRoundImage);
				menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX),AssetsHelper.convertHeight(130));
				medalMenuTable.addActor(menuRoundImage);
				offSetScoreX += 67;
				addListenerForImage(menuRoundImage);
				scoreMenuButtons[i] = menuRoundImage;
 				
		 	}
		 	
		 	
		 	levelFailTable  = new Table(); 
		 	stage.addActor(levelFailTable);
		 	levelFailTable.setZIndex(55);
		 		
		 	levelFailImage = new Image(AssetsHelper.levelFailImage);
		 	levelFailImage.setPosition(AssetsHelper.convertWidth(15),AssetsHelper.convertHeight(150));
		 	levelFailTable.addActor(levelFailImage);
		 		
		 	offSetScoreX = 93;
		 		
		 	// The fail panel buttons fill slots 7 and 8 at x = 93 and 183.
		 	for(int i = 7 ; i < 9 ; i++){
		 	 
				menuRoundImage = new Image(AssetsHelper.menuRoundImage);
				menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX),AssetsHelper.convertHeight(155));
				levelFailTable.addActor(menuRoundImage);
				offSetScoreX += 90;
				addListenerForImage(menuRoundImage);
				scoreMenuButtons[i] = menuRoundImage;
				
		 	}
		 		
		 	medalMenuShowTable = new Table(); 
		 	stage.addActor(medalMenuShowTable);
		 	medalMenuShowTable.setZIndex(43);
		 		
		 	medalsShowImage = new Image(AssetsHelper.medalsShowCase);
		 	medalsShowImage.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(75));
		 	medalMenuShowTable.addActor(medalsShowImage);
				
		 	medalsShowCaseRotation = new Image(AssetsHelper.medalsShowCaseRotation);
		 	medalsShowCaseRotation.setPosition(AssetsHelper.convertWidth(50),AssetsHelper.convertHeight(95));
		 	medalMenuShowTable.addActor(medalsShowCaseRotation);
		 		
		 	medalsShowCaseBronzeMedal = new Image(AssetsHelper.medalsShowCaseBronzeMedal);
		 	medalsShowCaseBronzeMedal.setPosition(AssetsHelper.convertWidth(120),AssetsHelper.convertHeight(150));
		 	medalMenuShowTable.addActor(medalsShowCaseBronzeMedal);
		 	
		 	medalsShowCaseSilverMedal = new Image(AssetsHelper.medalsShowCaseSilverMedal);
		 	medalsShowCaseSilverMedal.setPosition(AssetsHelper.convertWidth(120),AssetsHelper.convertHeight(150));
		 	medalMenuShowTable.addActor(medalsShowCaseSilverMedal);	
		 	
		 	medalsShowCaseGoldMedal = new Image(AssetsHelper.medalsShowCaseGoldMedal);
		 	medalsShowCaseGoldMedal.setPosition(AssetsHelper.convertWidth(120),AssetsHelper.convertHeight(150));
		 	medalMenuShowTable.addActor(medalsShowCaseGoldMedal);	
		 	
		 	medalsShowCaseBronzeCrown = new Image(AssetsHelper.medalsShowCaseBronzeCrown);
		 	medalsShowCaseBronzeCrown.setPosition(AssetsHelper.convertWidth(110),AssetsHelper.convertHeight(175));
		 	medalMenuShowTable.addActor(medalsShowCaseBronzeCrown);	
		 	
		 	medalsShowCaseSilverCrown = new Image(AssetsHelper.medalsShowCaseSilverCrown);
		 	medalsShowCaseSilverCrown.setPosition(AssetsHelper.convertWidth(110),AssetsHelper.convertHeight(175));
		 	medalMenuShowTable.addActor(medalsShowCaseSilverCrown);	
		 	
		 	medalsShowCaseGoldCrown = new Image(AssetsHelper.medalsShowCaseGoldCrown);
		 	medalsShowCaseGoldCrown.setPosition(AssetsHelper.convertWidth(110),AssetsHelper.convertHeight(175));
		 	medalMenuShowTable.addActor(medalsShowCaseGoldCrown);	
		 		
		 	medalsShowArray = new Image[6];
		 	medalsShowArray[0] = medalsShowCaseBronzeMedal;medalsShowArray[1] = medalsShowCaseSilverMedal;medalsShowArray[2] = medalsShowCaseGoldMedal;
		 	medalsShowArray[3] = medalsShowCaseBronzeCrown;medalsShowArray[4] = medalsShowCaseSilverCrown;medalsShowArray[5] = medalsShowCaseGoldCrown;
   
		 	offSetScoreX = 73;
		 		
		 	// The award panel buttons fill slots 9-11 at x = 73, 140 and 207.
		 	for(int i = 9 ; i < 12 ; i++){
		 	 
				menuRoundImage = new Image(AssetsHelper.menuRoundImage);
				menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX),AssetsHelper.convertHeight(80));
				medalMenuShowTable.addActor(menuRoundImage);
				offSetScoreX += 67;
				addListenerForImage(menuRoundImage);
				scoreMenuButtons[i] = menuRoundImage;
				
		 	}
		 		
		 	
		 	levelUnlockedMessageTable = new Table();
		 	stage.addActor(levelUnlockedMessageTable);
		 	levelUnlockedMessageTable.setZIndex(80);
		 		
		 	levelUnlockedMessage = new Image(AssetsHelper.levelTwoUnlockedMessage);
		 	levelUnlockedMessage.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(475));
		 	levelUnlockedMessageTable.addActor(levelUnlockedMessage);
		 		
		 	// All result panels start hidden; the end-of-round code in imagesClicked and
		 	// updateTimer shows them.
		 	medalMenuTable.setVisible(false);
			scoreMenuTable.setVisible(false);
			levelFailTable.setVisible(false);
			medalMenuShowTable.setVisible(false);
 			levelUnlockedMessageTable.setVisible(false);
 			
			game.ShowFullScreenAdHndlr("LevelOne");
	 		startGame();
			
		}
		
		// Set on every show, so game.levels always refers to this screen's current stage.
		game.levels = stage;
		
	}

	/**
	 * After 1 second the message fades in and slides down by convertHeight(100) over 0.4 seconds;
	 * its completion action then queues the same move back up after 2 more seconds, and the empty
	 * completeActions just ends that second sequence.
	 */
	public void showLevelUnlocked(){
		
 		final float endPos = AssetsHelper.convertHeight(100);
 		
		levelUnlockedMessageTable.setVisible(true);
		
		final Action completeActions = new Action(){
		   public boolean act(float delta){
			  
			   return true;
		   }
		};
	
		Action completeAction = new Action(){
			   public boolean act(float delta){
				   
				   levelUnlockedMessageTable.addAction(Actions.sequence(Actions.delay(2) , Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, endPos, 0.4f))  , completeActions));
 
				   return true;
			   }
			};
		
		 levelUnlockedMessageTable.addAction(Actions.sequence(Actions.delay(1) , Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, -endPos, 0.4f))  , completeAction));
	}
	
	/**
	 * Spins medalsShowCaseRotation by 760 degrees over 3 seconds around its centre, because
	 * rotation pivots on the origin, which is set to half the width and height. Its completion
	 * action calls this method again, so the spin repeats for as long as the actor keeps acting.
	 */
	public void showMedalGotRotateAnimation(){
 		
		final Action completeActions = new Action(){
		   public boolean act(float delta){
			   
			   showMedalGotRotateAnimation();
			
			   return true;
		   }
		};
 		
			   							
 		medalsShowCaseRotation.setOrigin(medalsShowCaseRotation.getWidth()/2,medalsShowCaseRotation.getHeight()/2);
		medalsShowCaseRotation.addAction(Actions.sequence( Actions.parallel(Actions.fadeIn(1),Actions.rotateBy(760, 3))  ,completeActions));  
		
	}

	/**
	 * Hides the first medalNoForLevelOne covers so that many medals show in the grid, then hides
	 * all six award images and shows only the one at index count minus 1, so the count must be 1
	 * to 6 here. The first time the count reaches 3, it shows the level-two message and sets
	 * LevelTwoUnlocked, so the message appears once.
	 */
	public void handleMedals(){
		
		System.out.println("medalNoForLevelOne  :  "+game.medalNoForLevelOne);
		
		for(int i = 0 ; i < game.medalNoForLevelOne ; i++){
			
			System.out.println("medalNoForLevelOne i :  "+medalsArray[i]);
			medalsArray[i].setVisible(false);
			
		}
		
		for(int i = 0 ; i <  medalsShowArray.length ; i++){
			
			System.out.println("medalNoForLevelOne i :  "+medalsShowArray[i]);
			medalsShowArray[i].setVisible(false);
			
		}
		 
	   medalsShowArray[game.medalNoForLevelOne - 1].setVisible(true);
	   
	   
	   if(game.medalNoForLevelOne == 3 && game.LevelTwoUnlocked == false){
		   
		   showLevelUnlocked();
		   
		   game.LevelTwoUnlocked = true;
	   }
  
		
	}
	
	/**
	 * Resets all per-round state; totalScore resumes from the saved score, so successive wins
	 * accumulate. The "Start" shuffle fixes the target order and the "Next" shuffle sets the first
	 * group of balloon colours, and the sequence panel then slides in, starting the clock when it
	 * finishes.
	 */
	public void startGame(){
		
		System.out.println("Game Starts");
		pipePushed = false;
		pipeAnimationPlayed = false;
		ClickAnimation = false;
		gameOver = false;
 		gameTimer = 60;
		randName = 0;
		ballonWrongImageClicked = 0;
		ballonImageClicked = 0;
		ballonAdded = 0;
		ballonIndex = 0;
		allBallons = new Image[300];
		allBallonsName = new String[300];
		timerText.setText("00 : 60");
		totalScore = game.gameScorelevelOne;
		scoreText.setText(""+totalScore);
		// Copies the built pipe images over the nulls the array held from field initialisation.
		pipeImageNames[0] = pipeImage1;
		pipeImageNames[1] = pipeImage2;
		pipeImageNames[2] = pipeImage3;
		pipeImageNames[0].setVisible(true);
		pipeImageNames[1].setVisible(true);
		pipeImageNames[2].setVisible(true);
		
		shuffleArray("Start");
		shuffleArray("Next");
		
		addSomeActions(ballonBoxTable, "Sequence"); 
		
	}
	
	/**
	 * Schedules the game clock: the first run comes after 1 second, then one every 0.5 seconds,
	 * repeating with no limit (-1) until hide cancels it. Each run calls updateTimer only while
	 * neither timerStopped nor exitPanelSet is set, so 60 ticks take 30 seconds of unpaused play.
	 */
	public void showSequence(){
		
		System.out.println("game.timerStopped  :"+game.timerStopped);
		timerTask = Timer.schedule(new Timer.Task() {
		    @Override
		    public void run() {
		    	if(!game.timerStopped && !game.exitPanelSet)
		    	updateTimer();
		    }
		}, 1, 0.5f , -1);
		
	
	}
	
	/**
	 * Callers pass the literals "Start" or "Next", so the == checks match by reference. Both modes
	 * shuffle with the Fisher-Yates method: for i from the last index down to 1, swap entry i with
	 * a random j in 0..i, since MathUtils.random(i) is inclusive; with four entries, i = 3 picks
	 * from 0..3, then 2 from 0..2, then 1 from 0..1.
	 */
	public void shuffleArray(String loc){

		if(loc == "Start"){
		
 			// Resets the images from ballonImage but leaves the names as they are; because names
 			// and images then receive the same swaps, they stay paired only if they were paired
 			// before.
 			for(int i = 0 ; i < colorSeqImages.length ; i++){
	         	
 				System.out.println("before Shuffle  :"+colorSeqImages[i]);
	 	 	
				colorSeqImages[i] = ballonImage[i];
				
			}
			 
				for (int i = colorSeqImages.length - 1; i > 0; i--) {
			          int rand1 = MathUtils.random(i);
			          Image tempImage = colorSeqImages[rand1];
			          colorSeqImages[rand1] = colorSeqImages[i];
			          colorSeqImages[i] = tempImage;
			    
			          String tempName = colorSeqImageNames[rand1];
			          colorSeqImageNames[rand1] = colorSeqImageNames[i];
			          colorSeqImageNames[i] = tempName;
			       }
			        
				     // Moves each shuffled circle to slot i, so the left-to-right order on screen
				     // equals the order in colorSeqImageNames.
				     for(int i = 0 ; i < colorSeqImages.length ; i++){
				      	
				    	    System.out.println("Shuffled Array  :"+colorSeqImages[i]);
				    	
							colorSeqImages[i].setPosition(AssetsHelper.convertWidth(colorSeqPosXNo[i]), AssetsHelper.convertHeight(125));
							
				     }
			        
		}else if(loc == "Next"){
			
			// Applies the same swaps to textures, images and names, so a spawned balloon's texture
			// always agrees with its recorded name.
			for (int i = ballonImage.length-1; i > 0; i--) {
		          int rand1 = MathUtils.random(i);
		          Texture tempTexture = ballonTextureNames[rand1];
		          ballonTextureNames[rand1] = ballonTextureNames[i];
		          ballonTextureNames[i] = tempTexture;
		    
		          Image tempImage = ballonImage[rand1];
		          ballonImage[rand1] = ballonImage[i];
		          ballonImage[i] = tempImage;
		    
		          String tempName = ballonImageNames[rand1];
		          ballonImageNames[rand1] = ballonImageNames[i];
		          ballonImageNames[i] = tempName;
		       }
			
			
		}
		
		
		 		
	}
	
	/**
	 * Spawns the next colour of the current group 20 units right of the chosen pipe's x, gives it
	 * a touch listener, records it and its name in allBallons slot ballonAdded, and starts its
	 * rise. After the fourth balloon of a group it reshuffles and resets ballonIndex to 0, so each
	 * run of four spawns contains every colour exactly once.
	 */
	public void addRandomBallons(){
		
		System.out.println("Added a Ballon :"+ballonIndex);
		if(ballonIndex < 4){
  		 			
			ballonImage[ballonIndex] = new Image(ballonTextureNames[ballonIndex]);
			ballonImage[ballonIndex].setPosition((pipeImageNames[randName].getX()+AssetsHelper.convertWidth(20)), AssetsHelper.convertHeight(10));
			stage.addActor(ballonImage[ballonIndex]);
			addListenerForImage(ballonImage[ballonIndex]);
			allBallons[ballonAdded] = ballonImage[ballonIndex];
			allBallonsName[ballonAdded] = ballonImageNames[ballonIndex];
			moveBallons(allBallons[ballonAdded]);
			ballonAdded++;
			ballonIndex++;
			
			if(ballonIndex == 4){
			    shuffleArray("Next");
			    ballonIndex = 0;
		 									
			}
			
		}
		
		System.out.println("Added ballon Image Name   :::"+allBallonsName[ballonAdded - 1]);
		
	}
	
	/**
	 * ballonSpeed is the duration in seconds of the rise, so larger values mean slower balloons.
	 */
	public void moveBallons(final Image ballonImage){
		
		float ballonSpeed;
		float endPos = AssetsHelper.convertHeight(500);
		float endPos1 = AssetsHelper.convertHeight(20);
		// Up to 6000 points the duration is a random float from 0.8 to 3.0, plus 1, giving 1.8 to
		// 4.0 seconds. Up to 10000 the int overload returns 1 or 2, giving 2 or 3 seconds; above
		// that it returns 0, 1 or 2, giving 1, 2 or 3 seconds.
		if(totalScore <= 6000){
			ballonSpeed = MathUtils.random(0.8f, 3.0f);
		}else if(totalScore <= 10000){
			ballonSpeed =MathUtils.random(1, 2);
		}else{
			ballonSpeed =MathUtils.random(0, 2);
		}
		ballonSpeed = ballonSpeed + 1;
		
		// Exactly 1 can only come from the top score band's 0 draw, and it is raised to 1.6
		// seconds.
		if(ballonSpeed == 1){
			
			ballonSpeed = ballonSpeed +0.6f;
		}
		System.out.println("ballonSpeed           :::: "+ballonSpeed);
 
		final Action completeAction = new Action(){
		   public boolean act(float delta){
		 	 
			    removeBallons(ballonImage);
			  
			   return true;
		   }
		};
	
		// The balloon starts fully transparent and fades in over 0.1 seconds while drifting right
		// by convertHeight(20) and up by convertHeight(500) over ballonSpeed seconds; afterwards
		// removeBallons takes any unpopped balloon off the stage and out of allBallons.
		ballonImage.addAction(Actions.sequence(Actions.fadeOut(0) , Actions.parallel(Actions.fadeIn(0.1f),Actions.moveBy(0, 0f ,1f, Interpolation.elasticOut) , (Actions.moveBy(endPos1, endPos,ballonSpeed))) , completeAction));
 
		
	}
	
	/**
	 * Fades the popped balloon out over 0.3 seconds while it grows to 300 by 300 with a bounce
	 * over 0.5 seconds; the completion action removes it through removeBallons.
	 */
	public void blastBallons(final Image ballonImage){

		final Action completeAction = new Action(){
		   public boolean act(float delta){
		 	 
			    removeBallons(ballonImage);
			   
			  
			   return true;
		   }
		};
	
 		ballonImage.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.3f),Actions.sizeTo(300, 300,0.5f,Interpolation.bounce) , completeAction)));
		
	}
	
	/**
	 * Matches by identity across all 300 slots and does nothing when the image is absent; it nulls
	 * both parallel arrays so later clicks and sweeps skip the slot.
	 */
	public void removeBallons(Image ballonImage){
		
		for(int i = 0 ; i < allBallons.length ; i++){
			
			if(ballonImage == allBallons[i]){
				
				allBallons[i].remove();
				allBallons[i] = null; 
				allBallonsName[i]  = null;
		 
			}
			
		}
		
		
	}
	
	/**
	 * Slides a panel into view above a fresh overlay image; only the "Sequence" tag has behaviour.
	 */
	public void addSomeActions(final Table gameTable,String ActionTag){
		
	 float startPos = AssetsHelper.convertHeight(300);
	 final float endPos1 = AssetsHelper.convertHeight(500);
     float endPos2 = AssetsHelper.convertHeight(400);
	 float endPos3 = AssetsHelper.convertHeight(350);
		
		// Removes any earlier overlay first, so only one exists at a time.
		if(alphaImage != null){
			
			alphaImage.remove();
			alphaImage = null;
			
		}
		
		texture = AssetsHelper.alphaImage;
		alphaImage = new Image(texture);
		alphaImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
		stage.addActor(alphaImage);
		
	
		// Every panel starts 300 units below its rest position and slides up by its own distance:
		// the sequence panel rises 400 to end at y = +100, the score and award panels rise 350 to
		// end at +50, and the fail and medal list panels rise 300 to end at 0.
		gameTable.setY(-startPos);
		// Setting the z-index after the overlay is added lifts the panel above it, because libGDX
		// moves an actor given an index past the last child to the top.
		gameTable.setZIndex(60);
		
		if(ActionTag == "Sequence"){
			
			// Ends the sequence phase: it removes the overlay, clears timerStopped and starts the
			// game clock through showSequence.
			final Action completeActions = new Action(){
			   public boolean act(float delta){
				   
				   alphaImage.remove();
				   alphaImage = null;
				   game.timerStopped = false;
				   showSequence();
			 
				   
				   return true;
			   }
			};
		
			// Holds the shown sequence for 2 seconds, then fades the panel out while moving it up
			// by convertHeight(500) over 2 seconds, waits 0.5 seconds and runs completeActions;
			// the overlay fades out on the same 2-second delay.
			final Action completeAction = new Action(){
				   public boolean act(float delta){
					   
					      gameTable.addAction(Actions.sequence(Actions.delay(2) , Actions.parallel(Actions.fadeOut(1),Actions.moveBy(0, endPos1, 2))  ,Actions.delay(0.5f) ,completeActions));
						  alphaImage.addAction(Actions.sequence(Actions.delay(2) , Actions.parallel(Actions.fadeOut(1)))); 
 
					   
					   return true;
				   }
				};
  		    // Only the sequence panel chains into completeAction and so starts the clock; the
  		    // other panels rise over 3 seconds with an elastic ease and stay in place.
  		    if(gameTable == ballonBoxTable){
  			 	game.playMusic("PanelUpSound");
 				gameTable.addAction(Actions.sequence(Actions.fadeOut(0) ,Actions.parallel(Actions.fadeIn(1) , Actions.moveBy(0, endPos2 , 3,Interpolation.elasticOut)) ,completeAction));

 		    }else if(gameTable == scoreMenuTable){
		    	game.playMusic("GameCoinSound");
			 	   gameTable.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, endPos3 , 3,Interpolation.elasticOut))));

		    }else if(gameTable == medalMenuShowTable){
		    	gameTable.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, endPos3 , 3,Interpolation.elasticOut))));
			    // Keeps the unlock message above the award panel, which handleMedals may reveal
			    // right after this.
			    levelUnlockedMessageTable.setZIndex(80);
 
		    }else if(gameTable == levelFailTable){
		    	System.out.println("Level Faled");
		    	game.playMusic("LevelFailedSound");
			    gameTable.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, startPos , 3,Interpolation.elasticOut))));
  		    }else if(gameTable == medalMenuTable){
			    	gameTable.addAction(Actions.sequence(Actions.fadeOut(0),Actions.parallel(Actions.fadeIn(1),Actions.moveBy(0, startPos , 3,Interpolation.elasticOut))));
			} 	
				
		}
		
	}
	
	/**
	 * Runs once per clock tick. It starts a pipe animation when none is running and the last one's
	 * balloon has already spawned; because pipeAnimationPlayed is cleared on every tick, a new
	 * pipe push begins on the tick after each finished one.
	 */
	public void updateTimer(){

		
		if(!pipePushed && !pipeAnimationPlayed){
			
			playAnimation("Pipe");
			pipePushed =  true;
			
 		}
		// For example 9 ticks left displays "00 : 09", while 42 displays "00 : 42".
		gameTimer--;
		
		if(gameTimer < 10){
			timerText.setText("00 : 0"+gameTimer);
		}else{
			timerText.setText("00 : "+gameTimer);
		}
		
		// Any int modulo 1 is 0, so this branch runs on every tick and picks a new pipe from 0 to
		// 2.
		if(gameTimer % 1 == 0){
			
			randName = MathUtils.random(2);
			
			pipeAnimationPlayed = false;
			
		}
		
		// Time is up: it removes every live balloon, shows the fail panel and pauses the clock.
		if(gameTimer <= 0){
			
			timerText.setText("00 : 00");
 			// Putting the counter back to 60 also switches off render's pipe branch, which
 			// requires gameTimer != 60.
 			gameTimer = 60;
			System.out.println("Time Up");
			System.out.println("Game Over Retry");
			gameOver = true;
			
			for(int i = 0 ; i < allBallons.length ; i++){
				
		         if(allBallons[i] != null){
					
					allBallons[i].remove();
					allBallons[i] = null;
					allBallonsName[i] = null;
					
				}
			}
			
			levelFailTable.setVisible(true);
			levelFailTable.setZIndex(55);
			game.timerStopped = true;
			addSomeActions(levelFailTable, "Sequence"); 
			
		}
		
		
	}
	
	/**
	 * Hides the image while it is pressed and shows it again on release; returning true from
	 * touchDown is what makes libGDX deliver the touchUp. imagesClicked runs on press, not
	 * release.
	 */
	public void addListenerForImage(final Image roomImage){

		
		roomImage.addListener(new InputListener(){
			
			public boolean touchDown(InputEvent event , float x,float y,int pointer,int button){
	  			
	  			roomImage.setVisible(false);
 				imagesClicked(roomImage);
	  			return true;
	  			
	  		}
	  		
	  		public void touchUp(InputEvent event , float x,float y,int pointer,int button){
	  		  
	  			roomImage.setVisible(true);
	  			
	  		}
		});
	}
	
    /**
     * Cuts the sprite sheet into a grid and copies it row by row into a flat frame array. "Pipe"
     * builds 16 frames at 0.03 seconds each, and "Blast" builds 9 frames at 0.08 seconds each,
     * disposing the previous blast batch first; each mode resets its own state time, which render
     * advances.
     */
    public  void playAnimation(String state) {
    	
    	if(state == "Pipe"){
    		
   	    	walkSheet = AssetsHelper.pipeAnimationImage;
	        // Frame size is the sheet size divided by the grid count using integer division.
	        TextureRegion[][] tmp = TextureRegion.split(walkSheet, walkSheet.getWidth()/FRAME_COLS, walkSheet.getHeight()/FRAME_ROWS);
	               walkFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
	        int index = 0;

	        for (int i = 0; i < FRAME_ROWS; i++) {
	                for (int j = 0; j < FRAME_COLS; j++) {
	                       walkFrames[index++] = tmp[i][j];
	        }

 	  }
	        walkAnimation = new Animation(0.03f, walkFrames);
	        spriteBatch = new SpriteBatch();
	        stateTime = 0f;
			
			
     	}else if(state == "Blast"){
    		
     		
     		walkSheet1 = AssetsHelper.blastStarAnimation;
 	        TextureRegion[][] tmp = TextureRegion.split(walkSheet1, walkSheet1.getWidth()/FRAME_COLS1, walkSheet1.getHeight()/FRAME_ROWS1);
 	               walkFrames1 = new TextureRegion[FRAME_COLS1 * FRAME_ROWS1];
 	        int index = 0;

 	        for (int i = 0; i < FRAME_ROWS1; i++) {
 	                for (int j = 0; j < FRAME_COLS1; j++) {
 	                       walkFrames1[index++] = tmp[i][j];
 	        }

  	  }
 	        walkAnimation1 = new Animation(0.08f, walkFrames1);
 	        if(spriteBatch1 != null) spriteBatch1.dispose();
 	        spriteBatch1 = new SpriteBatch();
 	        stateTime1 = 0f;
			
			
     	} 		
	}
	
    /**
     * Handles both balloon pops and panel buttons; a button never appears in allBallons, so the
     * balloon loop does nothing for it and the routing at the end decides.
     */
    public void imagesClicked(Image roomImage){
    	
    	game.playMusic("ClickSound");
    	
    	// Any tap removes the overlay if one is present.
    	if(alphaImage != null){
			
			alphaImage.remove();
			alphaImage = null;
			
		}
    	
    	if(gameOver == false){
	 		
	 		// A pop is scored only while the round is running and only for an image still in
	 		// allBallons, matched by identity.
	 		for(int i = 0 ; i < allBallons.length ; i++){
	 		
	 			if(roomImage == allBallons[i]){
	 				
	 				mainBallonImage = allBallons[i];
	 				ClickAnimation = true;
	 				
 	 				blastBallons(mainBallonImage);
	 				
	 				playAnimation("Blast");
	 	    	   	game.playMusic("BalloonPop");
 	 				
	 				System.out.println("Right Answer    :::"+colorSeqImageNames[ballonImageClicked]);
	 				System.out.println("Clicked Image   :::"+allBallonsName[i]);
	 				System.out.println("ballonImageClicked   :::"+ballonImageClicked);
	 				
	 				// The pop is correct when its name is the next one in the shown order; for
	 				// example, if the sequence begins red, yellow, the first pop must be red and
	 				// the second yellow. Each correct pop adds 250, so four correct pops add 1000.
	 				if(colorSeqImageNames[ballonImageClicked] == allBallonsName[i]){
	 		    	   
	 					game.playMusic("DoorSound");
	 			    	System.out.println("Right Answer    :::"+colorSeqImageNames[ballonImageClicked]);
	 			    	ballonImageClicked++;
	 			    	totalScore += 250;
	 			    	
	 			    	scoreText.setText(""+totalScore);
	 			 
	 				}else{
	 		
	 					ballonWrongImageClicked += 1;
	 		
	 				}
	 				// At most one balloon can match, so the scan stops there.
	 				break;
	 				
	 			}
	 			
	 			
	 		}
	 		
	 		
	      
  	        // Four correct pops win the round: every balloon is cleared, the clock pauses and the
  	        // result panel appears.
  	        if(ballonImageClicked == 4){
	        	   
  	        	System.out.println("Reset ballonImage Clicked  :::"+ballonImageClicked);
	        	
	        	gameOver = true;
	        	medalsGot = false;
	        	for(int i = 0 ; i < allBallons.length ; i++){
		        	 
			        if(allBallons[i] != null){
						
						allBallons[i].remove();
						allBallons[i] = null;
						allBallonsName[i] = null;
 					}
			     }
	        	
	        	scoreText1.setText(""+totalScore);
	        	
	        	// A medal is awarded only when the total lands exactly on 1000, 2000, 4000, 6000,
	        	// 10000 or 12000. Since each win adds 1000 to the saved score, a player starting
	        	// from 0 earns medals on wins 1, 2, 4, 6, 10 and 12, six medals in all, matching
	        	// the six award images.
	        	if (totalScore == 12000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            } else if (totalScore == 10000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            } else if (totalScore == 6000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            } else if (totalScore == 4000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            } else if (totalScore == 2000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            } else if (totalScore == 1000) {

	                game.ShowFullScreenAdHndlr("LevelOne");
	                game.medalNoForLevelOne += 1;
	                medalsGot = true;

	            }

		        ballonImageClicked = 0;
		        game.timerStopped = true;
		        
		        // A new medal brings in the award panel with its endless spin; otherwise the plain
		        // score panel slides in.
		        if(medalsGot == true){
		        	
		    		game.playMusic("MedalAchivement");
  		        	addSomeActions(medalMenuShowTable, "Sequence");
			    	medalMenuShowTable.setVisible(true);
			    	showMedalGotRotateAnimation();
		        	
  		        }else{
  		        	
 			    	addSomeActions(scoreMenuTable, "Sequence");
 			    	scoreMenuTable.setVisible(true);
 			    	 
 		        	
  		        }
 		        
 		        // Only a win saves the score; a lost round leaves the saved score unchanged, so
 		        // the next round starts from the last win. handleMedals runs even without a new
 		        // medal.
 		        game.gameScorelevelOne = totalScore;
  		        handleMedals();
		           
	        }else if(ballonWrongImageClicked == 1){
	        	   
	        	System.out.println("Game Over Retry");
	 			gameOver = true;
	 			
	 			for(int i = 0 ; i < allBallons.length ; i++){
	 				
			         if(allBallons[i] != null){
						
						allBallons[i].remove();
						allBallons[i] = null;
						allBallonsName[i] = null;
						
					}
				}
	 	    	levelFailTable.setVisible(true);
	 	    	levelFailTable.setZIndex(55);
 	    		
	 		    game.timerStopped = true;
 		       	addSomeActions(levelFailTable, "Sequence");
  	        }	 	 
	 
	 
    	}
        // Slots 0, 4, 7 and 9 go to level selection; 1, 2, 5, 6, 8 and 11 replay this level; 3 and
        // 10 open the medal list.
        if(roomImage == scoreMenuButtons[0] || roomImage == scoreMenuButtons[4] || roomImage == scoreMenuButtons[7] || roomImage == scoreMenuButtons[9]){
		
         	System.out.println("Button Menu");
         	game.setGameScreen("LevelSelection");
 						
  	    }else if(roomImage ==  scoreMenuButtons[1] || roomImage ==  scoreMenuButtons[2] || roomImage ==  scoreMenuButtons[5] || roomImage ==  scoreMenuButtons[11] || roomImage ==  scoreMenuButtons[6] || roomImage ==  scoreMenuButtons[8]){
				
  	    	System.out.println("Replay");
				
	 	    scoreMenuTable.setVisible(false);
	     	medalMenuTable.setVisible(false);
	     	levelFailTable.setVisible(false);
	    	medalMenuShowTable.setVisible(false);
	     	// A replay reloads this level through setGameScreen; exitPanelSet is cleared so the
	     	// new clock is not held paused.
	     	game.setGameScreen("LevelOne");
	     	if(game.exitPanelSet == true){
	    		    game.exitPanelSet = false;
	    	}
    		 
 	    
  	    }else if(roomImage ==  scoreMenuButtons[3]  || roomImage == scoreMenuButtons[10]){	
  	    	
	  	     System.out.println("Medals");
	     	 medalMenuShowTable.setVisible(false);  
	     	 scoreMenuTable.setVisible(false);
	     	 levelFailTable.setVisible(false);
	     	 medalMenuTable.setVisible(true);
	     	 addSomeActions(medalMenuTable, "Sequence");
	     	 if(game.exitPanelSet == true){
	    		    game.exitPanelSet = false;
	    		    
	    	 }
    	}	
	 		
		
    }
   
    @Override
	public void render(float delta) {

    	Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
 		
 		// The blast sprite is drawn after the stage with its own batch, so it appears on top,
 		// offset 30 units left of the popped balloon; once its state time passes the cutoff, the
 		// batch is disposed and the flag cleared.
 		if(ClickAnimation == true){

  				   
 				  stateTime1 += Gdx.graphics.getDeltaTime();
 				  currentFrame1 = walkAnimation1.getKeyFrame(stateTime1, true);
       			  spriteBatch1.begin();
 			      spriteBatch1.draw(currentFrame1, (mainBallonImage.getX()-AssetsHelper.convertWidth(30)), mainBallonImage.getY());
 			      spriteBatch1.end();
 			 
 				  if(stateTime1 > 0.6332426){
 				     spriteBatch1.dispose();
 				     spriteBatch1 = null;
 				     ClickAnimation = false;
 				  }
 
  		}	
 		
 		
		
		// gameTimer stays at 60 before the first tick and is set back to 60 at timeout, so this
		// branch runs only during play while a pipe push is armed.
		if(gameTimer != 60 && pipePushed  == true){
	 			  
			  stateTime += Gdx.graphics.getDeltaTime();
			  System.out.println("Inside stateTime  :"+stateTime);
			  currentFrame = walkAnimation.getKeyFrame(stateTime, true);
  			  spriteBatch.begin();
 			  // Hides the chosen static pipe while the animated frame is drawn in its place.
 			  pipeImageNames[randName].setVisible(false);
			  // When usesDpi equals usesXdpi, the frame is shifted right by 10, 20 or 30 units for
			  // pipes 0, 1 and 2; otherwise it is drawn at the pipe's x and 3 units lower.
			  if(AssetsHelper.usesDpi == AssetsHelper.usesXdpi){
 				     	
 					if(randName == 0){
 				          spriteBatch.draw(currentFrame, (pipeImageNames[randName].getX()+AssetsHelper.convertWidth(10)), pipeImageNames[randName].getY());
 					}else if(randName == 1){
 						spriteBatch.draw(currentFrame, (pipeImageNames[randName].getX()+AssetsHelper.convertWidth(20)), pipeImageNames[randName].getY());
 					}else if(randName == 2){
 						spriteBatch.draw(currentFrame, (pipeImageNames[randName].getX()+AssetsHelper.convertWidth(30)), pipeImageNames[randName].getY());
 					}
	 			 	 	}else{

			        spriteBatch.draw(currentFrame, pipeImageNames[randName].getX(), (pipeImageNames[randName].getY()-AssetsHelper.convertHeight(3)));

			 	}
			  
			      
			      
			      spriteBatch.end();
			 
				  // When the pipe animation passes its cutoff time, the batch is disposed, the
				  // static pipe is shown again and a balloon is spawned from it unless the round
				  // has ended.
				  if(stateTime > 0.21315041){
				     spriteBatch.dispose();
				     pipePushed = false;
				     pipeAnimationPlayed = true;
				     pipeImageNames[randName].setVisible(true);
				    if(gameOver == false){
				    	
					       addRandomBallons();
					       
				    }  
					  
				  }
				        
			    
  		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	/**
	 * Cancelling the task stops updateTimer from firing after this screen is left, before the
	 * stage is disposed.
	 */
	@Override
	public void hide() {
		if(timerTask != null) timerTask.cancel();
		stage.dispose();
	}

	@Override
	public void pause() {
	
		
	}

	@Override
	public void resume() {
	
		
	}

	@Override
	public void dispose() {

		
	}


	

}
