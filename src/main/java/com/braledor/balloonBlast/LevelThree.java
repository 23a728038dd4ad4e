/*
 * Runs the third level of a balloon-and-dart game as a libGDX Screen. A shuffled order of four
 * colours is shown on a panel, then a repeating timer counts down and releases a rising balloon on
 * every third tick. Taps on a transparent overlay throw a dart, and render tests the flying dart
 * against every live balloon. show builds the stage and calls startGame, which resets state and
 * slides in the sequence panel; when that animation ends it starts the timer task. updateTimer
 * spawns balloons through addRandomBallons, and render hands hits to checkAnswer, which scores,
 * ends the round and picks the panel to show. The parallel slot arrays allBallons and
 * allBallonsName are shared by all of these, along with flags on the game object such as
 * timerStopped and exitPanelSet.
 */
package com.braledor.balloonBlast;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Timer;

public class LevelThree implements Screen {

    /**
     * Grid used to cut the blast sheet in playAnimation: 3 columns by 3 rows gives 9 frames.
     */
    private static int FRAME_COLS1 = 3;
    private static int FRAME_ROWS1 = 3;
    private Texture walkSheet1;
    private TextureRegion[] walkFrames1;
    /**
     * Filled from AssetsHelper on the first show; they are the fixed stage size that the
     * StretchViewport stretches over the window.
     */
    private static float VIRTUAL_WIDTH = 0;
    private static float VIRTUAL_HEIGHT = 0;

    /**
     * Shared game object: it carries cross-screen flags (timerStopped, exitPanelSet), the saved
     * level score and the medal count that this screen reads and updates.
     */
    balloonBlast game;
    private Texture texture;

    private Image scoreBoxImage,timerBoxImage;
    private Image mainBallonImage;
    private Label scoreText,timerText,scoreText1;
    private Image mainClickImage;
    private Image gameBg,alphaImage;

    /**
     * One table per overlay panel; show gives each a z-index so later panels draw above earlier
     * ones.
     */
    private Table ballonBoxTable,scoreMenuTable,medalMenuTable,levelFailTable,medalMenuShowTable,levelUnlockedMessageTable;
    private Image yellowBallonImage,sequenceRoundImage,blueBallonImage,greenBallonImage,redBallonImage, menuRoundImage;
    private Image yellowRoundImage,blueRoundImage,greenRoundImage,redRoundImage,dartImage,dartImageWall,dartImageFly, levelUnlockedMessage;
    private Image medalsImage,medalsImage1, medalsImage2, medalsImage3,medalsImage4,medalsImage5, medalsImage6, medalsImage7,medalsImage8;
    private Image scoreMenuImage,pipeImage1,pipeImage2,pipeImage3;
    private int adTimer;
    private Timer.Task timerTask;
    /**
     * gameTimer counts down from 60, one step per tick. ballonAdded is the next free slot in
     * allBallons. ballonIndex walks 0..3 through the current shuffled texture order.
     * ballonImageClicked counts correct pops and is also the index of the next colour expected in
     * colorSeqImageNames. ballonWrongImageClicked counts wrong pops.
     */
    private int totalScore,gameTimer, ballonAdded, ballonIndex, ballonImageClicked,ballonWrongImageClicked;
    /**
     * Column index 0..2 into ballonImagePos, drawn fresh before each spawn.
     */
    private int randName = 0;
    /**
     * Same indexes as allBallons: slot i holds the colour name of the balloon in allBallons[i].
     * Both are nulled together when a balloon leaves.
     */
    private String [] allBallonsName;
    private Image [] allBallons, medalsArray;
    private Image [] scoreMenuButtons;
    /**
     * Resting place of the dart. X moves to each aimed column; Y stays at the value read during
     * setup.
     */
    private float dartOldY,dartOldX;
    private Image medalsShowCaseRotation,  medalsShowCaseBronzeMedal, medalsShowCaseSilverMedal, medalsShowCaseGoldMedal, medalsShowCaseBronzeCrown, medalsShowCaseSilverCrown, medalsShowCaseGoldCrown,medalsShowImage;
    private Image medalsImage9, medalsImage10, medalsImage11, medalsImage12,levelFailImage;
    private Image [] medalsShowArray;
    /**
     * Last touch point in stage coordinates, shifted by half the dart's size so the dart lands
     * centred on the finger. The touch listener writes it before imagesClicked runs.
     */
    protected float screenX,screenY;
    /**
     * Set in checkAnswer when the final round score equals one of the medal thresholds. It picks
     * the medal panel over the plain score panel.
     */
    private boolean medalsGot;
    /**
     * While true, render draws the blast frames over mainBallonImage.
     */
    private boolean ClickAnimation;
    /**
     * Set by render when the flying dart overlaps a balloon. The dart's landing action reads and
     * clears it, so no wall mark is left after a hit.
     */
    protected boolean hitHappened;
    public Animation<TextureRegion> walkAnimation,walkAnimation1;
    public TextureRegion currentFrame,currentFrame1;
    private float stateTime1 = 0;
    public SpriteBatch spriteBatch,spriteBatch1;

    /**
     * Row 0 holds spawn x values and row 1 holds spawn y values; randName picks the column. For
     * example, randName 1 spawns at virtual (136, 95) before conversion.
     */
    public float [][] ballonImagePos = { { 56, 136, 214 }, { 95, 95, 95 } };
    public Image [] pipeImageNames = {pipeImage1, pipeImage2, pipeImage3};
    /**
     * X slots, left to right, where the four round colour markers are placed after the sequence
     * shuffle.
     */
    public int [] colorSeqPosXNo = {35, 100, 165, 230};
    /**
     * The order in which colours must be popped. It is shuffled in step with colorSeqImages, so
     * entry k names the marker shown in slot k, and checkAnswer compares it against
     * allBallonsName.
     */
    public String [] colorSeqImageNames = {"yellowBallonImage", "blueBallonImage", "redBallonImage", "greenBallonImage"};
    /**
     * Field initialisers run when the image fields are still null, so these slots stay null until
     * show stores the round markers in them.
     */
    public Image [] colorSeqImages = {yellowBallonImage, blueBallonImage, redBallonImage, greenBallonImage};
    /**
     * Kept aligned with ballonTextureNames and ballonImage: all three are swapped with the same
     * random indexes, so index i of each refers to the same colour.
     */
    public String [] ballonImageNames = {"yellowBallonImage", "blueBallonImage", "redBallonImage", "greenBallonImage"};
    public Image [] ballonImage = {yellowBallonImage, blueBallonImage, redBallonImage, greenBallonImage};
    /**
     * Textures that new balloons are created from, in the current spawn order.
     */
    public Texture [] ballonTextureNames = {AssetsHelper.yellowBallonImage, AssetsHelper.blueBallonImage, AssetsHelper.redBallonImage, AssetsHelper.greenBallonImage};
    /**
     * Set on every round ending and cleared in startGame.
     */
    public boolean gameOver = false;

    /**
     * show builds the stage only while this is false.
     */
    private boolean init;

    public Stage stage;

    /**
     * Only stores the game; all actors are created in show.
     */
    public LevelThree(balloonBlast game) {


        this.game = game;
    }
    /**
     * On the first entry stage is still null here; the input processor is set again as soon as the
     * stage exists.
     */
    public void show() {

        Gdx.input.setInputProcessor(stage);

        // Records this screen as the current one on the shared game object.
        game.startInPage = false;
        game.currentScreen = "LevelThree";


        if (!init) {


            // Layout below uses AssetsHelper.convertWidth/convertHeight positions inside this
            // fixed virtual size; the StretchViewport scales it to the window.
            VIRTUAL_WIDTH = AssetsHelper.assumedWidth;
            VIRTUAL_HEIGHT = AssetsHelper.assumedHeight;

            // Stage subclass that catches the Back key: it pauses the timer, hands this stage to
            // the game and opens the game's menu. It then forwards the key to super so actors
            // still receive it.
            stage = new Stage(new StretchViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT)) {
                @Override
                public boolean keyDown(int keycode) {


                    if (keycode == Input.Keys.BACK){

                        System.out.println("back Button Clicked");

                        game.timerStopped = true;
                        game.levels = stage;
                        game.showMenuOptions();

                    }
                    return super.keyDown(keycode);
                }
            };

            Gdx.input.setInputProcessor(stage);

            game.playMusic(null);

            // Holds the sequence board and the four colour markers that show the order to hit.
            ballonBoxTable = new Table();
            stage.addActor(ballonBoxTable);

            texture = AssetsHelper.woodBgImage;

            gameBg = new Image(texture);
            gameBg.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(0));
            stage.addActor(gameBg);

            scoreBoxImage = new Image(AssetsHelper.scoreBoxImage);
            scoreBoxImage.setPosition(AssetsHelper.convertWidth(155),AssetsHelper.convertHeight(437));
            stage.addActor(scoreBoxImage);

            scoreText = new Label(" 00000 ",game.skin, AssetsHelper.usesDpi);
            scoreText.setPosition(AssetsHelper.convertWidth(225),AssetsHelper.convertHeight(446));
            scoreText.setWrap(true);
            stage.addActor(scoreText);

            timerBoxImage = new Image(AssetsHelper.timerBoxImage);
            timerBoxImage.setPosition(AssetsHelper.convertWidth(10),AssetsHelper.convertHeight(440));
            stage.addActor(timerBoxImage);

            timerText = new Label("00 : 60",game.skin, AssetsHelper.usesDpi);
            timerText.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(446));
            timerText.setWrap(false);
            stage.addActor(timerText);

            sequenceRoundImage = new Image(AssetsHelper.sequenceRoundImage);
            sequenceRoundImage.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(100));
            ballonBoxTable.addActor(sequenceRoundImage);

            yellowRoundImage = new Image(AssetsHelper.yellowRoundImage);
            yellowRoundImage.setPosition(AssetsHelper.convertWidth(70),AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(yellowRoundImage);

            blueRoundImage = new Image(AssetsHelper.blueRoundImage);
            blueRoundImage.setPosition(AssetsHelper.convertWidth(115),AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(blueRoundImage);

            redRoundImage = new Image(AssetsHelper.redRoundImage);
            redRoundImage.setPosition(AssetsHelper.convertWidth(165),AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(redRoundImage);

            greenRoundImage = new Image(AssetsHelper.greenRoundImage);
            greenRoundImage.setPosition(AssetsHelper.convertWidth(215),AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(greenRoundImage);

            // Round markers go into both arrays. shuffleArray("Start") later copies ballonImage
            // into colorSeqImages before shuffling.
            ballonImage[0] = yellowRoundImage;
            ballonImage[1] = blueRoundImage;
            ballonImage[2] = redRoundImage;
            ballonImage[3] = greenRoundImage;

            colorSeqImages[0] = yellowRoundImage;
            colorSeqImages[1] = blueRoundImage;
            colorSeqImages[2] = redRoundImage;
            colorSeqImages[3] = greenRoundImage;

            // At most 20 balloons spawn per round (ticks 57, 54, … 0), far below the 300 slots;
            // startGame allocates fresh arrays each round.
            allBallons = new Image[300];
            allBallonsName = new String[300];
            // Button slots: 0-3 on the score panel, 4-6 on the medal panel, 7-8 on the fail panel,
            // 9-11 on the medal showcase. imagesClicked maps each index to menu, replay or medals.
            scoreMenuButtons = new Image[12];
            medalsArray = new Image[6];

            ballonBoxTable.setZIndex(30);

            scoreMenuTable = new Table();
            stage.addActor(scoreMenuTable);
            scoreMenuTable.setZIndex(35);

            scoreMenuImage = new Image(AssetsHelper.scoreMenuImage);
            scoreMenuImage.setPosition(AssetsHelper.convertWidth(17),AssetsHelper.convertHeight(125));
            scoreMenuTable.addActor(scoreMenuImage);

            scoreText1 = new Label("",game.skin, AssetsHelper.usesDpi);
            scoreText1.setPosition(AssetsHelper.convertWidth(160),AssetsHelper.convertHeight(238));
            scoreText1.setWrap(false);
            scoreMenuTable.addActor(scoreText1);

            // X of the first button on a panel, advanced by a fixed step per button; for the score
            // panel that gives 50, 110, 170 and 230.
            int offSetScoreX = 50, i;

            // Score panel buttons: 0 goes to the menu, 1 and 2 replay, 3 opens the medals panel.
            for(i = 0; i < 4; i++) {

                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(130));
                scoreMenuTable.addActor(menuRoundImage);
                offSetScoreX += 60;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }

            medalMenuTable = new Table();
            stage.addActor(medalMenuTable);
            medalMenuTable.setZIndex(45);

            // Medal panel. Images 7-12 sit on exactly the same two rows of three positions as 1-6
            // and are added later, so they draw on top. Hiding one of them reveals the image
            // beneath.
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

            // Covers medals 7-12 in order. handleMedals hides the first medalNoForLevelThree
            // entries; for example, a count of 2 hides 7 and 8.
            medalsArray[0] = medalsImage7;
            medalsArray[1] = medalsImage8;
            medalsArray[2] = medalsImage9;
            medalsArray[3] = medalsImage10;
            medalsArray[4] = medalsImage11;
            medalsArray[5] = medalsImage12;

            offSetScoreX = 73;

            // Medal panel buttons: 4 goes to the menu, 5 and 6 replay.
            for(i = 4; i< 7; i++) {

                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(130));
                medalMenuTable.addActor(menuRoundImage);
                offSetScoreX += 67;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }

            levelFailTable = new Table();
            stage.addActor(levelFailTable);
            levelFailTable.setZIndex(55);

            levelFailImage = new Image(AssetsHelper.levelFailImage);
            levelFailImage.setPosition(AssetsHelper.convertWidth(15), AssetsHelper.convertHeight(150));
            levelFailTable.addActor(levelFailImage);
            offSetScoreX = 93;

            // Fail panel buttons: 7 goes to the menu, 8 replays.
            for(i = 7; i < 9; i++) {

                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(155));
                levelFailTable.addActor(menuRoundImage);
                offSetScoreX += 90;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }
            // Showcase for the award just earned. The three medals share one spot and the three
            // crowns share another, and handleMedals makes exactly one of the six visible.
            medalMenuShowTable = new Table();
            stage.addActor(medalMenuShowTable);
            medalMenuShowTable.setZIndex(43);

            medalsShowImage = new Image(AssetsHelper.medalsShowCase);
            medalsShowImage.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(75));
            medalMenuShowTable.addActor(medalsShowImage);

            medalsShowCaseRotation = new Image(AssetsHelper.medalsShowCaseRotation);
            medalsShowCaseRotation.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(95));
            medalMenuShowTable.addActor(medalsShowCaseRotation);

            medalsShowCaseBronzeMedal = new Image(AssetsHelper.medalsShowCaseBronzeMedal);
            medalsShowCaseBronzeMedal.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(150));
            medalMenuShowTable.addActor(medalsShowCaseBronzeMedal);

            medalsShowCaseSilverMedal = new Image(AssetsHelper.medalsShowCaseSilverMedal);
            medalsShowCaseSilverMedal.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(150));
            medalMenuShowTable.addActor(medalsShowCaseSilverMedal);

            medalsShowCaseGoldMedal = new Image(AssetsHelper.medalsShowCaseGoldMedal);
            medalsShowCaseGoldMedal.setPosition(AssetsHelper.convertWidth(120), AssetsHelper.convertHeight(150));
            medalMenuShowTable.addActor(medalsShowCaseGoldMedal);

            medalsShowCaseBronzeCrown = new Image(AssetsHelper.medalsShowCaseBronzeCrown);
            medalsShowCaseBronzeCrown.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(175));
            medalMenuShowTable.addActor(medalsShowCaseBronzeCrown);

            medalsShowCaseSilverCrown = new Image(AssetsHelper.medalsShowCaseSilverCrown);
            medalsShowCaseSilverCrown.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(175));
            medalMenuShowTable.addActor(medalsShowCaseSilverCrown);

            medalsShowCaseGoldCrown = new Image(AssetsHelper.medalsShowCaseGoldCrown);
            medalsShowCaseGoldCrown.setPosition(AssetsHelper.convertWidth(110), AssetsHelper.convertHeight(175));
            medalMenuShowTable.addActor(medalsShowCaseGoldCrown);

            // Ordered by medal count: a count of n shows entry n-1, so a count of 4 shows the
            // bronze crown.
            medalsShowArray = new Image[6];

            medalsShowArray[0] = medalsShowCaseBronzeMedal;
            medalsShowArray[1] = medalsShowCaseSilverMedal;
            medalsShowArray[2] = medalsShowCaseGoldMedal;
            medalsShowArray[3] = medalsShowCaseBronzeCrown;
            medalsShowArray[4] = medalsShowCaseSilverCrown;
            medalsShowArray[5] = medalsShowCaseGoldCrown;

            offSetScoreX = 73;

            // Showcase buttons: 9 goes to the menu, 10 opens the medals panel, 11 replays.
            for(i = 9; i < 12; i++) {

                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(80));
                medalMenuShowTable.addActor(menuRoundImage);
                offSetScoreX += 67;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }

            // Banner placed high at virtual y 475; showLevelUnlocked slides it down and back up.
            levelUnlockedMessageTable = new Table();
            stage.addActor(levelUnlockedMessageTable);
            levelUnlockedMessageTable.setZIndex(80);

            levelUnlockedMessage = new Image(AssetsHelper.levelFourUnlockedMessage);
            levelUnlockedMessage.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(475));
            levelUnlockedMessageTable.addActor(levelUnlockedMessage);

            // All panels stay hidden until a round ends.
            medalMenuTable.setVisible (false);
            scoreMenuTable.setVisible (false);
            levelFailTable.setVisible(false);
            medalMenuShowTable.setVisible (false);
            levelUnlockedMessageTable.setVisible(false);

            // Resting dart at the bottom; its starting spot becomes dartOldX/dartOldY.
            dartImage = new Image(AssetsHelper.Dart);
            dartImage.setPosition(AssetsHelper.convertWidth(130),AssetsHelper.convertHeight(0));
            stage.addActor(dartImage);
            dartOldX = dartImage.getX();
            dartOldY = dartImage.getY();
            // Transparent overlay from virtual y 140 upward that receives throw taps. Z-index 100
            // keeps it above the balloons so taps reach it and not them.
            mainClickImage = new Image(AssetsHelper.WoodBgAlpha);
            mainClickImage.setPosition(AssetsHelper.convertWidth(0),AssetsHelper.convertHeight(140));
            stage.addActor(mainClickImage);
            mainClickImage.setZIndex(100);

            startGame();

        }
        
        // Runs on every show, so the Back handler and the game always share the current stage.
        game.levels = stage;

    }

    /**
     * Slides the banner down by endPos after 1 s while fading it in, then 2 s later slides it back
     * up by the same amount. completeActions does nothing and only closes the sequence.
     */
    public void showLevelUnlocked() {

        float endPos = AssetsHelper.convertHeight(100);
        levelUnlockedMessageTable.setVisible(true);

        Action completeActions = new Action () {
            public boolean act( float delta ) {

                return true;
            }
        };

        Action completeAction = new Action () {
            public boolean act( float delta ) {

                levelUnlockedMessageTable.addAction(sequence(delay(2), parallel(fadeIn(1), moveBy(0, endPos, 0.4f)), completeActions));

                return true;
            }
        };

        levelUnlockedMessageTable.addAction (sequence(delay(1), parallel(fadeIn(1), moveBy(0, -endPos, 0.4f)), completeAction));

    }

    /**
     * Expects medalNoForLevelThree between 1 and 6: it hides that many cover images and shows
     * showcase entry count-1 after hiding all six.
     */
    public void handleMedals() {

        int i;

        System.out.println("medalNoForLevelThree  :  "+game.medalNoForLevelThree);

        for (i = 0; i < game.medalNoForLevelThree; i++) {

            System.out.println("medalNoForLevelThree i :  "+medalsArray[i]);
            medalsArray[i].setVisible(false);
        }

        for (i = 0; i < medalsShowArray.length; i++) {

            System.out.println("medalNoForLevelThree i :  "+medalsShowArray[i]);
            medalsShowArray[i].setVisible(false);
        }

        medalsShowArray[game.medalNoForLevelThree - 1].setVisible(true);

        // The sixth medal unlocks level four; the flag keeps the banner from showing again on
        // later wins.
        if(game.medalNoForLevelThree == 6){

            if(!game.LevelFourUnlocked){

                showLevelUnlocked();
                game.LevelFourUnlocked = true;
            }
        }
    }

    /**
     * Resets the per-round counters and slot arrays. The score starts from the saved
     * game.gameScorelevelThree, not zero. The countdown only begins once the sequence panel's
     * animation finishes.
     */
    public void startGame() {

        System.out.println("Game Starts");

        ClickAnimation = false;

        gameOver = false;

        gameTimer = 60;
        randName = 0;

        ballonWrongImageClicked = 0;
        ballonImageClicked = 0;
        ballonAdded = 0;
        ballonIndex = 0;

        allBallons = new Image [300];
        allBallonsName = new String [300];

        timerText.setText("00 : "+gameTimer);

        totalScore = game.gameScorelevelThree;

        scoreText.setText(""+totalScore);

        // "Start" picks and lays out the target colour order; "Next" picks the spawn order of the
        // balloon textures.
        shuffleArray("Start");
        shuffleArray("Next");

        addSomeActions(ballonBoxTable,"Sequence");
        addActionToDart("DartJump",dartImage);
    }

    /**
     * DartJump moves the image up 15, then down 15 over 1.1 s each, then calls itself again, so
     * the resting dart bobs forever with no net drift. DartFall fades the thrown dart out while
     * dropping it 400, then removes it from the stage.
     */
    public void addActionToDart(String actionTag,Image actionImage) {

        if(actionTag == "DartJump") {

                float clickedPos2 = AssetsHelper.convertHeight(15);

            Action completeActions = new Action() {
                @Override
                public boolean act(float delta) {

                    addActionToDart("DartJump",dartImage);

                    return true;
                }
            };
            Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {

                    actionImage.addAction(sequence(parallel(moveBy(0, -clickedPos2, 1.1f)),completeActions));

                    return true;
                }
            };

            actionImage.addAction(sequence(parallel(moveBy(0, clickedPos2, 1.1f)),completeAction));

        }

       else if(actionTag == "DartFall") {

            float clickedPos2 = AssetsHelper.convertHeight(400);

            Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {

                    actionImage.remove();
                    return true;
                }
            };

            actionImage.addAction(sequence(parallel(fadeOut(0.7f),moveBy(0, -clickedPos2, 1.2f)),completeAction));

        }

    }

    public  void showSequence() {

        System.out.println("game.timerStopped  :"+game.timerStopped);

        // First tick after 1 s, then every 0.7 s, repeating until hide cancels it (-1). Sixty
        // ticks therefore last about 1 + 59 × 0.7 = 42.3 s. Ticks are skipped while the timer is
        // flagged stopped or the exit panel is open.
        timerTask = Timer.schedule(new Timer.Task(){
            @Override
            public void run() {

                if(!game.timerStopped) {
                    if(!game.exitPanelSet) {
                        updateTimer();
                    }
                }
            }
        }, 1,.7f,-1);

    }

    /**
     * Both branches use a Fisher-Yates shuffle. i runs from the last index down to 1, and
     * MathUtils.random(i) returns 0..i inclusive, so every ordering is possible.
     */
    public void shuffleArray(String loc) {

        if(loc == "Start") {

            for(int i = 0; i < colorSeqImages.length; i++) {

                System.out.println("before Shuffle  :"+colorSeqImages[i]);

                // Markers are copied back from ballonImage before shuffling. colorSeqImageNames is
                // not reset, so it keeps its previous order and is reshuffled from there; the
                // images and names are still swapped in step.
                colorSeqImages[i] = ballonImage[i];
            }
            for (int i = colorSeqImages.length - 1; i > 0; i--) {
                int rand1 = MathUtils.random(i);//Color sequence
                Image tempImage = colorSeqImages[rand1];
                colorSeqImages[rand1] = colorSeqImages[i];
                colorSeqImages[i] = tempImage;

                String tempName = colorSeqImageNames[rand1];
                colorSeqImageNames[rand1] = colorSeqImageNames[i];
                colorSeqImageNames[i] = tempName;

            }
            for(int i = 0; i < colorSeqImages.length; i++) {

                System.out.println("Shuffled Array  :"+colorSeqImages[i]);

                // Markers are moved into the x slots in their new order, so the shown
                // left-to-right order matches colorSeqImageNames.
                colorSeqImages[i].setPosition(AssetsHelper.convertWidth(colorSeqPosXNo[i]), AssetsHelper.convertHeight(125));

            }

        }
        else if(loc == "Next") {

            // Textures, images and names are swapped with the same index to keep them describing
            // the same colour.
            for (int i = ballonImage.length - 1; i > 0; i--) {
                int rand = MathUtils.random(i);//Ballon Textures

                Texture tempTexture = ballonTextureNames[rand];
                ballonTextureNames[rand] = ballonTextureNames[i];
                ballonTextureNames[i] = tempTexture;

                Image tempImage = ballonImage[rand];
                ballonImage[rand] = ballonImage[i];
                ballonImage[i] = tempImage;

                String tempName = ballonImageNames[rand];
                ballonImageNames[rand] = ballonImageNames[i];
                ballonImageNames[i] = tempName;

            }
        }
    }

    /**
     * Creates a balloon from the texture at ballonIndex, places it in the chosen column and
     * records it and its name in the next slot. After every fourth spawn the order is reshuffled,
     * so each block of four consecutive spawns holds each colour exactly once.
     */
    public void addRandomBallons() {

            System.out.println("Added a Ballon :" + ballonIndex);

            if(ballonIndex < 4) {

                ballonImage[ballonIndex] = new Image(ballonTextureNames[ballonIndex]);
                ballonImage[ballonIndex].setPosition(AssetsHelper.convertWidth(ballonImagePos[0][randName]), AssetsHelper.convertHeight(ballonImagePos[1][randName]));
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

        // A newly added actor sits on top; raising the overlay again keeps throw taps going to it
        // and not to the new balloon.
        mainClickImage.setZIndex(100);

        System.out.println("Added ballon Image Name   :::"+allBallonsName[ballonAdded-1]);

    }

    public void moveBallons(final Image ballonImage) {

        float endPos = AssetsHelper.convertHeight(500);
        float endPos1 = AssetsHelper.convertHeight(20);
        float ballonSpeed;

        // MathUtils.random(a, b) is inclusive, and the result is a duration in seconds. Up to 6000
        // the value is always 2, giving 3 s. Up to 10000 it gives 2 or 3 s. Above that it gives 1,
        // 2 or 3, and 1 is bumped to 1.6, so higher scores make balloons rise faster.
        if(totalScore <= 6000) {

            ballonSpeed = MathUtils.random(2,2);

        }
        else if(totalScore <= 10000) {

            ballonSpeed = MathUtils.random(1,2);

        }
        else {

            ballonSpeed = MathUtils.random(0,2);

        }

        ballonSpeed += 1;

        if (ballonSpeed == 1) {

            ballonSpeed += 0.6f;

        }

        System.out.println("ballonSpeed           :::: "+ballonSpeed);

       Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {

                removeBallons(ballonImage);

                return true;
            }
        };

        // The balloon starts transparent and fades in while drifting 20 right and 500 up over the
        // chosen duration; the zero-length elastic move adds no motion. When the move ends the
        // balloon is removed and its slot cleared.
        ballonImage.addAction(sequence(fadeOut(0f),parallel(fadeIn(0.1f),moveBy(0,0,1, Interpolation.elasticOut),moveBy(endPos1, endPos, ballonSpeed)),completeAction));
    }

    /**
     * Pop effect: fades the balloon while growing it to 300×300 with a bounce. Removal goes
     * through removeBallons so its slot is freed as well.
     */
    public void blastBallons(final Image ballonImage) {

        Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {

                removeBallons(ballonImage);

                return true;
            }
        };

        ballonImage.addAction(sequence(parallel(fadeOut(0.3f),sizeTo(300,300,0.5f,Interpolation.bounce),completeAction)));
    }

    /**
     * Finds the slot by reference and clears both the actor and its name. Calling it again for the
     * same image finds nothing, so the rise-end and blast paths can both call it.
     */
    public void removeBallons(final Image ballonImage1) {


        for(int i = 0; i < allBallons.length; i++) {

            if(ballonImage1 == allBallons[i]){

                allBallons[i].remove();
                allBallons[i] = null;
                allBallonsName[i] = null;
            }
        }
    }

    /**
     * Puts a full-screen alphaImage over the scene, parks the panel 300 below its layout position
     * and slides it up by a per-panel amount. The sequence board rises 400 to net +100. The score
     * menu and showcase rise 350 to net +50. The fail and medal panels rise 300 back to 0. Only
     * the "Sequence" tag is handled.
     */
    public void addSomeActions(final Table gameTable,String ActionTag) {

        float startPos = AssetsHelper.convertHeight(300);
        float endPos1 = AssetsHelper.convertHeight(500);
        float endPos2 = AssetsHelper.convertHeight(400);
        float endPos3 = AssetsHelper.convertHeight(350);

        // Drops any earlier overlay so overlays never stack.
        if(alphaImage != null) {

            alphaImage.remove();
            alphaImage = null;
        }

            texture = AssetsHelper.alphaImage;

        alphaImage = new Image(texture);
        alphaImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        stage.addActor(alphaImage);

        gameTable.setY(-startPos);
        gameTable.setZIndex(60);

        if(ActionTag == "Sequence") {

            // Runs after the board has left the screen: it removes the overlay, attaches the throw
            // listener to the tap overlay, unpauses the timer and starts the tick task.
            Action completeActions = new Action() {
                @Override
                public boolean act(float delta) {

                    alphaImage.remove();
                    alphaImage = null;

                    addListenerForImage(mainClickImage);

                    game.timerStopped = false;
                    showSequence();
                    return true;
                }
            };

            Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {

                    // After 2 s the board fades and rises another 500 off screen (from +100 to
                    // +600); the overlay fades alongside it.
                    gameTable.addAction(sequence(delay(2),parallel(fadeOut(1f),moveBy(0,endPos1,2.0f)),delay(0.5f),completeActions));
                    alphaImage.addAction(sequence(delay(2),parallel(fadeOut(1f))));

                    return true;
                }
            };

            if(gameTable == ballonBoxTable) {

                game.playMusic("PanelUpSound");

                gameTable.addAction(sequence(fadeOut(0f),parallel(fadeIn(1f),moveBy(0,endPos2,3.0f, Interpolation.elasticOut)),completeAction));
            }

            else if(gameTable == scoreMenuTable) {

                game.playMusic("GameCoinSound");
                // Hiding the overlay stops throws while the panel is up.
                mainClickImage.setVisible(false);
                gameTable.addAction(sequence(fadeOut(0f),parallel(fadeIn(1f),moveBy(0,endPos3,3.0f, Interpolation.elasticOut))));
            }

            else if(gameTable == medalMenuShowTable) {

                gameTable.addAction(sequence(fadeOut(0f),parallel(fadeIn(1f),moveBy(0,endPos3,3.0f, Interpolation.elasticOut))));
                levelUnlockedMessageTable.setZIndex(80);
            }

            else if(gameTable == levelFailTable) {

                game.playMusic("LevelFailedSound");
                mainClickImage.setVisible(false);
                gameTable.addAction(sequence(fadeOut(0f),parallel(fadeIn(1f),moveBy(0,startPos,3.0f, Interpolation.elasticOut))));
            }

            else if(gameTable == medalMenuTable) {

                gameTable.addAction(sequence(fadeOut(0f),parallel(fadeIn(1f),moveBy(0,startPos,3.0f, Interpolation.elasticOut))));
            }
        }
    }

    public void updateTimer() {

        // Numbers below 10 get a leading zero; for example, 7 becomes "00 : 07".
        gameTimer--;

        if(gameTimer < 10){
            timerText.setText("00 : 0"+gameTimer);
        }
        else {
            timerText.setText("00 : "+gameTimer);
        }

        // Spawns on every multiple of 3, including 0, where the new balloon is cleared at once by
        // the time-up branch.
        if(gameTimer % 3 == 0) {

            randName = MathUtils.random(2);
            addRandomBallons();

        }

        // Time up counts as a failure: all balloons are cleared, the fail panel slides in and the
        // timer is paused. gameTimer returns to 60 for the next round.
        if(gameTimer <= 0) {

            timerText.setText("00 : 00");

            gameTimer = 60;

            System.out.println("Time Up");
            System.out.println("Game Over Retry");
            gameOver = true;

            for(int i = 0; i < allBallons.length; i++) {

                if(allBallons[i] != null) {

                    allBallons[i].remove();
                    allBallons[i] = null;
                    allBallonsName[i] = null;

                }
            }

            levelFailTable.setVisible(true);
            levelFailTable.setZIndex(55);
            game.timerStopped = true;
            addSomeActions(levelFailTable,"Sequence");

            return;
        }
    }

    /**
     * Converts the touch to stage coordinates centred on the dart before dispatching. Returning
     * false from touchDown means scene2d does not treat the event as handled and this listener
     * gets no touchUp.
     */
    public void addListenerForImage(final Image roomImage){

        roomImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                screenX = event.getStageX() - dartImage.getWidth()/2;
                screenY = event.getStageY() - dartImage.getHeight()/2;
                imagesClicked(roomImage);

                return false;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
    }

    /**
     * Splits the sheet into 9 equal regions, read row by row, and plays them at 0.08 s each. Any
     * previous batch is disposed before a new one is made, and the animation clock restarts at
     * zero.
     */
    public void playAnimation(String state) {

        if(state == "Blast") {

            walkSheet1 = AssetsHelper.blastStarAnimation;

            TextureRegion[][] tmp = TextureRegion.split(walkSheet1, walkSheet1.getWidth() / FRAME_COLS1, walkSheet1.getHeight() / FRAME_ROWS1);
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
     * Dispatches by object identity. Menu buttons (0, 4, 7, 9) go to level selection. Replay
     * buttons (1, 2, 5, 6, 8, 11) hide every panel and reload this level. Medal buttons (3, 10)
     * slide in the medal panel. The overlay throws a dart.
     */
    public void imagesClicked(Image roomImage){

        game.playMusic("ClickSound");


        if(alphaImage != null) {

            alphaImage.remove();
            alphaImage = null;
        }

        // Any leftover overlay is removed before acting on the tap.
        if(roomImage == scoreMenuButtons[0] || roomImage == scoreMenuButtons[4] || roomImage == scoreMenuButtons[7] || roomImage == scoreMenuButtons[9]) {

            System.out.println("Button Menu");

            game.setGameScreen("LevelSelection");

        }

        else if(roomImage == scoreMenuButtons[1] || roomImage == scoreMenuButtons[2] || roomImage == scoreMenuButtons[5] || roomImage == scoreMenuButtons[11] || roomImage == scoreMenuButtons[6] || roomImage == scoreMenuButtons[8]) {

            System.out.println("Replay");

            scoreMenuTable.setVisible (false);
            medalMenuTable.setVisible (false);
            levelFailTable.setVisible(false);
            medalMenuShowTable.setVisible(false);

            game.setGameScreen("LevelThree");
            
            if(game.exitPanelSet) {

                game.exitPanelSet = false;

            }
        }
        else if(roomImage == scoreMenuButtons[3] || roomImage == scoreMenuButtons[10]) {

            System.out.println("Medals");

            medalMenuShowTable.setVisible(false);
            scoreMenuTable.setVisible(false);
            levelFailTable.setVisible(false);
            medalMenuTable.setVisible(true);

            addSomeActions(medalMenuTable,"Sequence");

            if(game.exitPanelSet) {

                game.exitPanelSet = false;

            }

        }
        else if(roomImage == mainClickImage){

            shotTheDart();
        }
    }

    public void render (float delta) {

        Gdx.gl.glClearColor (0, 0, 0, 1);
        Gdx.gl.glClear (GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

        // Triggers once each time gameTimer reaches a new multiple of 30. On the first frame
        // gameTimer is 60 and adTimer is 0, so it fires; it fires again at 30.
        if(gameTimer%30 == 0 && gameTimer != adTimer) {

            adTimer = gameTimer;
            game.ShowFullScreenAdHndlr("gameScreenRoomOne");

        }

        // The blast is drawn with its own SpriteBatch after the stage, offset 30 left of the
        // popped balloon.
        if(ClickAnimation) {

            stateTime1 += Gdx.graphics.getDeltaTime();
            currentFrame1 = walkAnimation1.getKeyFrame(stateTime1, true);
            spriteBatch1.begin();
            spriteBatch1.draw(currentFrame1, mainBallonImage.getX()-AssetsHelper.convertWidth(30), mainBallonImage.getY());
            spriteBatch1.end();
            // Nine frames at 0.08 s span 0.72 s, so this cutoff ends the overlay before the
            // looping animation completes its first cycle.
            if(stateTime1 > 0.6332426) {

                spriteBatch1.dispose();
                spriteBatch1 = null;
                ClickAnimation = false;

            }
        }
       // Fixed hit boxes: balloons are tested as 20×20 from their origin and the dart as 30×30,
       // regardless of the actual image sizes.
       float bwid = AssetsHelper.convertWidth(20), bhei =AssetsHelper.convertHeight(20), blwid = AssetsHelper.convertWidth(30), blhei =AssetsHelper.convertHeight(30);

        // Only the first overlapping balloon is handled each frame: the dart is sent falling, the
        // pop is scored and render returns.
        for(int i = 0; i < allBallons.length; i++) {

            if (allBallons[i] != null && dartImageFly != null) {

                if(checkHit(allBallons[i].getX(), allBallons[i].getY(), bwid, bhei, dartImageFly.getX(), dartImageFly.getY(), blwid, blhei)) {

                    System.out.println("Hit Happened   :   "+i);
                    hitHappened = true;

                    addActionToDart("DartFall",dartImageFly);
                    checkAnswer(allBallons[i]);

                    return;
                }

                System.out.println("i   :    "+i);
            }
        }

    }

    /**
     * Hides the resting dart and launches a separate flying copy, so the bobbing dart keeps
     * running its own actions.
     */
    public void shotTheDart() {

        dartImage.setVisible(false);

        dartImageFly = new Image(AssetsHelper.Dart);
        dartImageFly.setPosition(AssetsHelper.convertWidth(dartOldX),AssetsHelper.convertHeight(dartOldY));
        stage.addActor(dartImageFly);
        addActionForMark(dartImageFly);
    }

    /**
     * Lines both darts up with the touch x and saves it as the new resting x. The flying dart then
     * shrinks to half size in 0.1 s while moving to the touch point (15 further right) over 0.3 s.
     */
    public void addActionForMark(final Image Dart) {

        game.playMusic("DartMove");

        float offs = AssetsHelper.convertWidth(15);
        dartImage.setX(screenX);
        Dart.setX(screenX);
        dartOldX = Dart.getX();

        Action dartLandedAction = new Action() {

            @Override
            public boolean act(float delta) {

                // On landing, the resting dart reappears under the aimed column.
                dartImage.setPosition(dartOldX,dartOldY);
                dartImage.setVisible(true);

                // After a hit the thrown dart is already falling, so only the flag is cleared. A
                // miss leaves a wall mark instead.
                if(hitHappened) {

                    hitHappened = false;

                }

                else {

                    game.playMusic("WallHit");

                    showDartMarksEndWithAlphaOut(Dart.getX(),Dart.getY(),Dart.getScaleX(),Dart.getScaleY());

                    // dartImageFly still refers to this image after removal and render keeps
                    // testing it, so it is first moved to 700, 700, away from the balloons' spawn
                    // columns.
                    Dart.setPosition(AssetsHelper.convertWidth(700), AssetsHelper.convertHeight(700));
                    Dart.remove();

                }

                return true;
            }
        };

        Dart.addAction(sequence(parallel(scaleTo(0.5f,0.5f,0.1f),moveTo(screenX + offs,screenY,0.3f)),dartLandedAction));
    }

    /**
     * Copies the landed dart's position and scale (half size after the flight) into a
     * stuck-in-wall mark; wid and hei carry scale factors.
     */
    public void showDartMarksEndWithAlphaOut(float x,float y,float wid,float hei) {

        dartImageWall = new Image(AssetsHelper.Dart);
        dartImageWall.setPosition(x,y);
        dartImageWall.setScale(wid,hei);
        stage.addActor(dartImageWall);
        addActionForDartMark(dartImageWall);

    }

    /**
     * The mark stays for 1.5 s, fades over 0.5 s and is then removed.
     */
    public void addActionForDartMark(final Image Dart) {

        Action completeActions = new Action() {

            @Override
            public boolean act(float delta) {

                Dart.setPosition(AssetsHelper.convertWidth(700), AssetsHelper.convertHeight(700));
                Dart.remove();

                return true;
            }
        };

        Dart.addAction(sequence(delay(1.5f),parallel(fadeOut(0.5f)),completeActions));

    }

    /**
     * Locates the hit balloon, remembers it for the blast overlay and starts the pop. Its colour
     * name is compared with the entry expected at ballonImageClicked. A match adds 250 and
     * advances to the next colour; a mismatch counts as wrong.
     */
    public void checkAnswer(Image roomImage) {

        for (int i = 0; i < allBallons.length; i++) {

            if (roomImage == allBallons[i]) {

                mainBallonImage = allBallons[i];

                ClickAnimation = true;

                blastBallons(mainBallonImage);
                playAnimation("Blast");
                game.playMusic("BalloonPop");

                System.out.println("Right Answer    :::"+colorSeqImageNames[ballonImageClicked]);
                System.out.println("Clicked Image   :::"+allBallonsName[i]);
                System.out.println("ballonImageClicked   :::"+ballonImageClicked);

                if(colorSeqImageNames[ballonImageClicked] == allBallonsName[i]) {

                    game.playMusic("DoorSound");

                    System.out.println("Right Answer    :::"+colorSeqImageNames[ballonImageClicked]);
                    ballonImageClicked++;

                    totalScore+=250;
                    scoreText.setText(""+totalScore);

                }

                else {

                    ballonWrongImageClicked++;

                }
                break;

            }

        }

        // Four correct pops win the round. Each win adds 4 × 250 = 1000 to a score carried over
        // from earlier wins, so from 0 the totals run 1000, 2000, 3000, 4000, 5000, 6000, 7000.
        // Only 4000 and totals above 7000 earn no medal, which gives six medals over seven wins.
        if(ballonImageClicked == 4) {

            System.out.println("Reset ballonImage Clicked  :::"+ballonImageClicked);
            medalsGot = false;
            gameOver = true;

            for (int i = 0; i < allBallons.length; i++) {

                if (allBallons[i] != null) {

                    allBallons[i].remove();
                    allBallons[i] = null;
                    allBallonsName[i] = null;

                }
            }

            scoreText1.setText(""+totalScore);

            if(totalScore == 7000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            else if(totalScore == 6000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            else if(totalScore == 5000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            else if(totalScore == 3000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            else if(totalScore == 2000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            else if(totalScore == 1000) {

                game.ShowFullScreenAdHndlr("LevelThree");
                game.medalNoForLevelThree += 1;
                medalsGot = true;

            }
            // Resets so the next round starts matching from the first colour.
            ballonImageClicked = 0;

            game.timerStopped = true;

            if(medalsGot) {

                game.playMusic("MedalAchivement");

                addSomeActions(medalMenuShowTable,"Sequence");
                medalMenuShowTable.setVisible(true);
                showMedalGotRotateAnimation();

            }

            else{

                addSomeActions(scoreMenuTable,"Sequence");
                scoreMenuTable.setVisible (true);

            }

            // Only wins save the score, so the next startGame continues from this total.
            game.gameScorelevelThree = totalScore;

            // Refreshes both medal displays on every win, even when no new medal was earned.
            handleMedals();

        }

        else if(ballonWrongImageClicked == 1) {

            System.out.println("Game Over Retry");
            gameOver = true;

            for(int i = 0; i < allBallons.length; i++) {

                if(allBallons[i] != null) {

                    allBallons[i].remove();
                    allBallons[i] = null;
                    allBallonsName[i] = null;

                }
            }

            levelFailTable.setVisible(true);
            levelFailTable.setZIndex(55);
            game.timerStopped = true;
            addSomeActions(levelFailTable,"Sequence");

        }

    }

    /**
     * Spins the ring 760° over 3 s around its centre while fading it in, then calls itself again,
     * so it keeps spinning.
     */
    public void showMedalGotRotateAnimation() {

        Action completeActions = new Action() {
            @Override
            public boolean act(float delta) {

                showMedalGotRotateAnimation();

                return true;
            }
        };

        medalsShowCaseRotation.setOrigin(medalsShowCaseRotation.getWidth()/2,medalsShowCaseRotation.getHeight()/2);
        medalsShowCaseRotation.addAction(sequence(parallel(fadeIn(1),rotateBy(760.0f,3.0f)),completeActions));
    }

    /**
     * Box overlap test on centres: the boxes hit when the centre gap on each axis is below half
     * the summed sizes. For example, a 20×20 box at (0,0) has centre (10,10) and a 30×30 box at
     * (25,5) has centre (40,20). The x gap of 30 is not below 25, so there is no hit; moving the
     * second box to x 10 gives a gap of 15 and a hit. Boxes that only touch edges do not count.
     */
    public boolean checkHit(double x1, double y1, double w1, double h1, double x2, double y2, double w2, double h2) {

        double cntrX1 = x1 + (w1 / 2);
        double cntrY1 = y1 + (h1 / 2);
        double cntrX2 = x2 + (w2 / 2);
        double cntrY2 = y2 + (h2 / 2);

        double distanceX = Math.abs(cntrX1 - cntrX2) ;
        double distanceY = Math.abs(cntrY1 - cntrY2);

        double sumWidth = (w1 / 2) + (w2 / 2);
        double sumHeight = (h1 / 2) + (h2 / 2);

        if (distanceX < sumWidth && distanceY < sumHeight) {
            return true;
        }
        return false;
    }

    public void resize (int width, int height) {
    }

    /**
     * Stops the tick task and disposes the stage. init is never set true, so the next show builds
     * everything again.
     */
    public void hide () {
        if(timerTask != null) timerTask.cancel();
        stage.dispose();
    }

    public void pause () {
    }

    public void resume () {
    }

    public void dispose () {
    }

}
