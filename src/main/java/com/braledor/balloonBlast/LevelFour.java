/*
 * Runs one level of a timed balloon-popping round on a libGDX stage. The player must pop four
 * coloured balloons in the order shown on an opening panel, by tapping the play area to throw a
 * blade at the tapped point. show builds every actor once and calls startGame, which shuffles the
 * colours, starts the blade bobbing and slides the sequence panel in and out. When that panel
 * leaves, a repeating Timer task drives updateTimer, which spawns rising balloons and ends the
 * round at zero. Each frame, render tests the flying blade against every balloon and hands a hit
 * to checkAnswer. Four right pops bring up the score or medal panel and one wrong pop brings up
 * the fail panel; round buttons on those panels are routed by imagesClicked. State shared with the
 * game object includes timerStopped, exitPanelSet, the saved level score and the medal count.
 */
package com.braledor.balloonBlast;

import static com.badlogic.gdx.math.Interpolation.bounce;
import static com.badlogic.gdx.math.Interpolation.elasticOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo;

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

public class LevelFour implements Screen {
    /**
     * Static, so every instance shares them; show copies them from
     * AssetsHelper.assumedWidth/assumedHeight before the StretchViewport is built from them.
     */
    private static float VIRTUAL_WIDTH = 0;
    private static float VIRTUAL_HEIGHT = 0;
    /**
     * Grid used by playAnimation to cut the blast sheet into 3 x 3 = 9 frames.
     */
    private static int FRAME_COLS1 = 3;
    private static int FRAME_ROWS1 = 3;
    private Image gameBg;
    private Image scoreMenuImage;
    private Image mainClickImage;
    private Image bladeImage;
    private Image bladeImageFly;
    private Table ballonBoxTable;
    private Image levelFailImage;
    private Table levelFailTable;
    private Image scoreBoxImage;
    private Image timerBoxImage;
    private Image sequenceRoundImage;
    private Image yellowRoundImage;
    private Image blueRoundImage;
    private Image redRoundImage;
    private Image greenRoundImage;
    private Image mainBallonImage;
    private Image blueBallonImage;
    private Image redBallonImage;
    private Image greenBallonImage;
    private Image yellowBallonImage;
    private Table scoreMenuTable, medalMenuTable, medalMenuShowTable;
    private Label scoreText, timerText;
    /**
     * gameTimer is the countdown shown in timerText, one step per Timer tick. adTimer keeps the
     * last gameTimer value at which render asked for an ad, so each qualifying value asks only
     * once.
     */
    private int gameTimer, adTimer;
    private Timer.Task timerTask;
    private boolean init;
    private Texture texture;
    /**
     * Resting position of the blade in stage units; the landing action puts the resting blade back
     * here.
     */
    private float bladeOldY, bladeOldX;
    /**
     * While true, render draws the blast frames over mainBallonImage and then clears it once
     * stateTime1 passes the cutoff.
     */
    private boolean ClickAnimation;
    private float stateTime1 = 0f;
    public SpriteBatch spriteBatch1;
    private Texture walkSheet1;
    private TextureRegion[] walkFrames1;
    private Image alphaImage;
    /**
     * ballonImageClicked counts right pops and is also the index into colorSeqImageNames of the
     * colour expected next. ballonWrongImageClicked counts wrong pops, and checkAnswer ends the
     * round when it reaches one.
     */
    private int ballonImageClicked, ballonWrongImageClicked;
    /**
     * Next free slot in allBallons/allBallonsName; it only grows during a round, so slots freed by
     * removeBallons are not reused.
     */
    private int ballonAdded;
    /**
     * ballonIndex walks 0..3 through the shuffled balloon colours; randName picks one of the three
     * spawn columns in ballonImagePos.
     */
    private int ballonIndex, randName;
    private int totalScore;
    private Image pipeImage1, pipeImage2, pipeImage3;
    private Label scoreText1;
    private Table bladeImageWallTable;
    private Image bladeImageWall;
    private Image menuRoundImage;
    balloonBlast game;
    public Stage stage;
    public SpriteBatch spriteBatch;
    public TextureRegion currentFrame, currentFrame1;
    public Animation<TextureRegion> walkAnimation, walkAnimation1;
    /**
     * Parallel arrays: slot i holds a live balloon actor and its colour name, and both are set to
     * null when the balloon is popped, drifts off or is cleared at round end.
     */
    private Image[] allBallons;
    private String[] allBallonsName;
    /**
     * Row 0 holds the design x and row 1 the design y of the three spawn columns. For example,
     * randName 1 spawns at (136, 60) before conversion.
     */
    public float[][] ballonImagePos =
            {{56, 136, 214}, {60, 60, 60}
            };

    public Image[] pipeImageNames = {pipeImage1, pipeImage2, pipeImage3};
    /**
     * Design x of the four slots in the shown sequence, left to right, all at design y 125.
     */
    public int[] colorSeqPosXNo = {35, 100, 165, 230};
    /**
     * Shuffled with the same swaps as colorSeqImages, so the name at index k is the colour that
     * must be popped k-th.
     */
    public String[] colorSeqImageNames = {"yellowBallonImage", "blueBallonImage", "redBallonImage", "greenBallonImage"};
    public Image[] colorSeqImages = {yellowBallonImage, blueBallonImage, redBallonImage, greenBallonImage};

    /**
     * ballonImageNames, ballonImage and ballonTextureNames are swapped together in
     * shuffleArray("Next"), so index k of each refers to one colour, and addRandomBallons spawns
     * in that order.
     */
    public String[] ballonImageNames = {"yellowBallonImage", "blueBallonImage", "redBallonImage", "greenBallonImage"};
    public Image[] ballonImage = {yellowBallonImage, blueBallonImage, redBallonImage, greenBallonImage};

    /**
     * Starts in the same yellow, blue, red, green order as the name arrays.
     */
    public Texture[] ballonTextureNames = {AssetsHelper.yellowBallonImage, AssetsHelper.blueBallonImage, AssetsHelper.redBallonImage, AssetsHelper.greenBallonImage};
    /**
     * Set true when a round ends by a win, by a wrong pop or by the countdown reaching zero.
     */
    public boolean gameOver = false;
    /**
     * Last touch point in stage coordinates, shifted left and down by half the blade's size;
     * written by every listener from addListenerForImage and read by addActionForMark.
     */
    protected float screenX;
    protected float screenY;
    /**
     * scoreMenuButtons holds twelve round buttons: 0-3 on the score panel, 4-6 on the medal panel,
     * 7-8 on the fail panel and 9-11 on the medal showcase. imagesClicked maps each index to menu,
     * replay or medals. medalsArray holds the six medal cover images.
     */
    private Image[] medalsArray, medalsShowArray, scoreMenuButtons;
    /**
     * medalsImage7..12 sit on the same spots as medalsImage1..6 and are added after them, so
     * hiding one of the later six reveals the image beneath.
     */
    private Image medalsImage, medalsImage1, medalsImage2, medalsImage3, medalsImage4, medalsImage5, medalsImage6,
            medalsImage7, medalsImage8, medalsImage9, medalsImage10, medalsImage11, medalsImage12, medalsShowImage,
            medalsShowCaseBronzeMedal, medalsShowCaseSilverMedal, medalsShowCaseGoldMedal,
            medalsShowCaseBronzeCrown, medalsShowCaseSilverCrown, medalsShowCaseGoldCrown, medalsShowCaseRotation;
    /**
     * True when a win's final score equals one of the medal scores in checkAnswer; it decides
     * between the showcase panel and the plain score panel.
     */
    private boolean medalsGot;


    /**
     * Only stores the game; all actors are built later in show.
     */
    public LevelFour(balloonBlast game) {
        this.game = game;
    }


    /**
     * The early setInputProcessor runs before the stage exists on the first call, which is why the
     * stage is set again once it has been built. The block guarded by init builds the whole scene
     * and starts the first round.
     */
    public void show() {
        Gdx.input.setInputProcessor(stage);
        game.startInPage = false;
        game.currentScreen = "LevelFour";
        if (!init) {
            VIRTUAL_WIDTH = AssetsHelper.assumedWidth;
            VIRTUAL_HEIGHT = AssetsHelper.assumedHeight;

            // The Back key stops the shared timer flag, hands this stage to game.levels and opens
            // the game's menu options. The key is still passed to super, so stage listeners also
            // receive it.
            stage = new Stage(new StretchViewport(VIRTUAL_WIDTH, VIRTUAL_HEIGHT)) {
                @Override
                public boolean keyDown(int keyCode) {
                    if (keyCode == Input.Keys.BACK) {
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

            // Holds the sequence panel and its four coloured rounds, which addSomeActions moves as
            // one group.
            ballonBoxTable = new Table();
            stage.addActor(ballonBoxTable);

            texture = AssetsHelper.BambooBg;
            gameBg = new Image(texture);
            // Every design coordinate in this class goes through
            // AssetsHelper.convertWidth/convertHeight before use.
            gameBg.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
            stage.addActor(gameBg);

            scoreBoxImage = new Image(AssetsHelper.scoreBoxImage);
            scoreBoxImage.setPosition(AssetsHelper.convertWidth(155), AssetsHelper.convertHeight(437));
            stage.addActor(scoreBoxImage);

            // Running total; startGame replaces the placeholder with the saved score.
            scoreText = new Label(" 00000 ", game.skin, AssetsHelper.usesDpi);
            scoreText.setPosition(AssetsHelper.convertWidth(225), AssetsHelper.convertHeight(446));
            scoreText.setWrap(true);
            stage.addActor(scoreText);

            timerBoxImage = new Image(AssetsHelper.timerBoxImage);
            timerBoxImage.setPosition(AssetsHelper.convertWidth(10), AssetsHelper.convertHeight(440));
            stage.addActor(timerBoxImage);

            // Countdown in the form "00 : NN", rewritten by updateTimer on each tick.
            timerText = new Label("00 : 60", game.skin, AssetsHelper.usesDpi);
            timerText.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(446));
            timerText.setWrap(false);
            stage.addActor(timerText);

            sequenceRoundImage = new Image(AssetsHelper.sequenceRoundImage);
            sequenceRoundImage.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(100));
            ballonBoxTable.addActor(sequenceRoundImage);


            yellowRoundImage = new Image(AssetsHelper.yellowRoundImage);
            yellowRoundImage.setPosition(AssetsHelper.convertWidth(70), AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(yellowRoundImage);

            blueRoundImage = new Image(AssetsHelper.blueRoundImage);
            blueRoundImage.setPosition(AssetsHelper.convertWidth(115), AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(blueRoundImage);

            redRoundImage = new Image(AssetsHelper.redRoundImage);
            redRoundImage.setPosition(AssetsHelper.convertWidth(165), AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(redRoundImage);

            greenRoundImage = new Image(AssetsHelper.greenRoundImage);
            greenRoundImage.setPosition(AssetsHelper.convertWidth(215), AssetsHelper.convertHeight(125));
            ballonBoxTable.addActor(greenRoundImage);

            // The field initializers built these arrays from Image fields that were still null, so
            // they only hold real images from this point on.
            ballonImage[0] = yellowRoundImage;
            ballonImage[1] = blueRoundImage;
            ballonImage[2] = redRoundImage;
            ballonImage[3] = greenRoundImage;

            colorSeqImages[0] = yellowRoundImage;
            colorSeqImages[1] = blueRoundImage;
            colorSeqImages[2] = redRoundImage;
            colorSeqImages[3] = greenRoundImage;

            // Sized for 300 balloons per round; startGame allocates fresh arrays again.
            allBallons = new Image[300];
            allBallonsName = new String[300];
            scoreMenuButtons = new Image[12];
            medalsArray = new Image[6];


            // setZIndex reorders the table among the stage's children, and later children draw on
            // top.
            ballonBoxTable.setZIndex(30);


            scoreMenuTable = new Table();
            stage.addActor(scoreMenuTable);
            scoreMenuTable.setZIndex(35);

            scoreMenuImage = new Image(AssetsHelper.scoreMenuImage);
            scoreMenuImage.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(125));
            scoreMenuTable.addActor(scoreMenuImage);

            scoreText1 = new Label("", game.skin, AssetsHelper.usesDpi);
            scoreText1.setPosition(AssetsHelper.convertWidth(160), AssetsHelper.convertHeight(238));
            scoreText1.setWrap(false);
            scoreMenuTable.addActor(scoreText1);

            int offSetScoreX = 50, i = 0;

            // Four score-panel buttons at design x 50, 110, 170 and 230, spaced 60 apart.
            for (i = 0; i < 4; i++) {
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

            medalsImage = new Image(AssetsHelper.medalsImage);
            medalsImage.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(125));
            medalMenuTable.addActor(medalsImage);

            // Medals 1-6 fill two rows of three: x 53, 128 and 203 at y 280 and y 195.
            medalsImage1 = new Image(AssetsHelper.medalsImage1);
            medalsImage1.setPosition(AssetsHelper.convertWidth(53), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage1);

            medalsImage2 = new Image(AssetsHelper.medalsImage2);
            medalsImage2.setPosition(AssetsHelper.convertWidth(128), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage2);

            medalsImage3 = new Image(AssetsHelper.medalsImage3);
            medalsImage3.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage3);

            medalsImage4 = new Image(AssetsHelper.medalsImage4);
            medalsImage4.setPosition(AssetsHelper.convertWidth(53), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage4);

            medalsImage5 = new Image(AssetsHelper.medalsImage5);
            medalsImage5.setPosition(AssetsHelper.convertWidth(128), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage5);

            medalsImage6 = new Image(AssetsHelper.medalsImage6);
            medalsImage6.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage6);

            medalsImage7 = new Image(AssetsHelper.medalsImage7);
            medalsImage7.setPosition(AssetsHelper.convertWidth(53), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage7);

            medalsImage8 = new Image(AssetsHelper.medalsImage8);
            medalsImage8.setPosition(AssetsHelper.convertWidth(128), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage8);

            medalsImage9 = new Image(AssetsHelper.medalsImage9);
            medalsImage9.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(280));
            medalMenuTable.addActor(medalsImage9);

            medalsImage10 = new Image(AssetsHelper.medalsImage10);
            medalsImage10.setPosition(AssetsHelper.convertWidth(53), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage10);

            medalsImage11 = new Image(AssetsHelper.medalsImage11);
            medalsImage11.setPosition(AssetsHelper.convertWidth(128), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage11);

            medalsImage12 = new Image(AssetsHelper.medalsImage12);
            medalsImage12.setPosition(AssetsHelper.convertWidth(203), AssetsHelper.convertHeight(195));
            medalMenuTable.addActor(medalsImage12);


            // Only the covering images 7-12 go into medalsArray, because handleMedals hides covers
            // to reveal the medals underneath.
            medalsArray[0] = medalsImage7;
            medalsArray[1] = medalsImage8;
            medalsArray[2] = medalsImage9;
            medalsArray[3] = medalsImage10;
            medalsArray[4] = medalsImage11;
            medalsArray[5] = medalsImage12;


            // Three medal-panel buttons at design x 73, 140 and 207.
            offSetScoreX = 73;
            for (i = 4; i < 7; i++) {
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


            // Two fail-panel buttons at design x 93 and 183.
            offSetScoreX = 93;
            for (i = 7; i < 9; i++) {
                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(155));
                levelFailTable.addActor(menuRoundImage);
                offSetScoreX += 90;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }


            medalMenuShowTable = new Table();
            stage.addActor(medalMenuShowTable);
            medalMenuShowTable.setZIndex(43);

            medalsShowImage = new Image(AssetsHelper.medalsShowCase);
            medalsShowImage.setPosition(AssetsHelper.convertWidth(17), AssetsHelper.convertHeight(75));
            medalMenuShowTable.addActor(medalsShowImage);

            medalsShowCaseRotation = new Image(AssetsHelper.medalsShowCaseRotation);
            medalsShowCaseRotation.setPosition(AssetsHelper.convertWidth(50), AssetsHelper.convertHeight(95));
            medalMenuShowTable.addActor(medalsShowCaseRotation);

            // The three medals share one spot and the three crowns share another; handleMedals
            // leaves exactly one of the six visible.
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


            medalsShowArray = new Image[6];

            medalsShowArray[0] = medalsShowCaseBronzeMedal;
            medalsShowArray[1] = medalsShowCaseSilverMedal;
            medalsShowArray[2] = medalsShowCaseGoldMedal;
            medalsShowArray[3] = medalsShowCaseBronzeCrown;
            medalsShowArray[4] = medalsShowCaseSilverCrown;
            medalsShowArray[5] = medalsShowCaseGoldCrown;

            // Three showcase buttons at design x 73, 140 and 207, lower than the medal panel's, at
            // y 80.
            offSetScoreX = 73;
            for (i = 9; i < 12; i++) {
                menuRoundImage = new Image(AssetsHelper.menuRoundImage);
                menuRoundImage.setPosition(AssetsHelper.convertWidth(offSetScoreX), AssetsHelper.convertHeight(80));
                medalMenuShowTable.addActor(menuRoundImage);
                offSetScoreX += 67;
                addListenerForImage(menuRoundImage);
                scoreMenuButtons[i] = menuRoundImage;
            }


            // All four panels start hidden; checkAnswer, updateTimer and imagesClicked show them
            // when a round ends.
            medalMenuTable.setVisible(false);
            scoreMenuTable.setVisible(false);
            levelFailTable.setVisible(false);
            medalMenuShowTable.setVisible(false);

            // Resting blade at design (80, 0); addActionToBlade keeps it bobbing.
            bladeImage = new Image(AssetsHelper.Blade);
            bladeImage.setPosition(AssetsHelper.convertWidth(80), AssetsHelper.convertHeight(0));
            stage.addActor(bladeImage);


            // Values already in stage units, taken after conversion.
            bladeOldX = bladeImage.getX();
            bladeOldY = bladeImage.getY();


            // Full-width layer placed from design y 120 upward and raised to z 100 above the
            // balloons. It gets the throwing listener only when the opening sequence animation
            // ends, so taps before that do nothing here.
            mainClickImage = new Image(AssetsHelper.BambooBgAlpha);
            mainClickImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(120));
            stage.addActor(mainClickImage);
            mainClickImage.setZIndex(100);


            // Holds the short-lived marks left where each thrown blade lands.
            bladeImageWallTable = new Table();
            stage.addActor(bladeImageWallTable);
            startGame();
        }
        // Runs on every show, so game.levels always points at this screen's stage.
        game.levels = stage;
    }

    /**
     * Hides the first medalNoForLevelFour covers, then hides all six showcase items and shows the
     * one at index medalNoForLevelFour - 1. For example, a count of 3 hides covers 7, 8 and 9 and
     * shows the gold medal at index 2. The indexing assumes the count is between 1 and 6.
     */
    public void handleMedals() {
        System.out.println("medalNoForLevelFour  :  " + (game.medalNoForLevelFour));
        for (int i = 0; i < game.medalNoForLevelFour; i++) {
            System.out.println("medalNoForLevelFour i :  " + (medalsArray[i]));
            medalsArray[i].setVisible(false);
        }

        for (int i = 0; i < medalsShowArray.length; i++) {
            System.out.println("medalNoForLevelFour i :  " + (medalsShowArray[i]));
            medalsShowArray[i].setVisible(false);
        }

        medalsShowArray[game.medalNoForLevelFour - 1].setVisible(true);
    }

    /**
     * Resets every per-round counter and the balloon arrays. The score starts from the saved
     * game.gameScorelevelFour, so each win adds 4 x 250 = 1000 on top of earlier wins.
     */
    public void startGame() {
        System.out.println("Game Starts");
        ClickAnimation = false;
        gameTimer = 60;
        randName = 0;
        ballonWrongImageClicked = 0;
        ballonImageClicked = 0;
        ballonAdded = 0;
        ballonIndex = 0;
        allBallons = new Image[300];
        allBallonsName = new String[300];
        timerText.setText("00 : 60");
        totalScore = game.gameScorelevelFour;
        scoreText.setText("" + totalScore);


        // "Start" must run before "Next": it copies ballonImage into colorSeqImages before "Next"
        // reorders ballonImage.
        shuffleArray("Start");
        shuffleArray("Next");

        addActionToBlade("BladeJump", bladeImage);
        addSomeActions(ballonBoxTable, "Sequence");
    }


    /**
     * Bobbing loop: the image moves up by design 15 over 1.1 s, then down by the same amount, then
     * the method calls itself to queue the next cycle. The loop goes on for as long as the actor
     * keeps acting.
     */
    public void addActionToBlade(String actionTag, final Image actionImage) {
        if (actionTag == "BladeJump") {
            final float clickedPos2 = AssetsHelper.convertHeight(15);


            // The repeat always restarts on bladeImage, whatever image began the loop.
            final Action completeActions = new Action() {
                @Override
                public boolean act(float delta) {
                    addActionToBlade("BladeJump", bladeImage);
                    return true;
                }
            };

            final Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {
                    actionImage.addAction(sequence(parallel(moveBy(0, -clickedPos2, 1.1f)), completeActions));
                    return true;
                }
            };

            actionImage.addAction(sequence(parallel(moveBy(0, clickedPos2, 1.1f))
                    , completeAction));
        }

    }


    /**
     * Schedules a repeating task with its first run after 1 s, then every 0.7 s, and a repeat
     * count of -1 so it runs until cancelled. The displayed countdown therefore drops one step per
     * 0.7 s of real time.
     */
    public void showSequence() {
        System.out.println("game.timerStopped  :" + game.timerStopped);
        timerTask = Timer.schedule(new Timer.Task() {

            @Override
            public void run() {
                // The task keeps firing while a panel is up, but it changes nothing while
                // timerStopped or exitPanelSet is set.
                if (!game.timerStopped && !game.exitPanelSet) {
                    updateTimer();
                }
            }
        }, 1f, 0.7f, -1);



    }


    /**
     * Two modes chosen by loc. "Start" rebuilds and shuffles the target sequence and lays it out;
     * "Next" shuffles the balloon spawn order.
     */
    public void shuffleArray(String loc) {

        if (loc == "Start") {
            for (int i = 0; i < colorSeqImages.length; i++) {
                System.out.println("before Shuffle  :" + colorSeqImages[i]);
                // Refills the sequence images from ballonImage before shuffling.
                colorSeqImages[i] = ballonImage[i];
            }

            // Fisher–Yates shuffle: MathUtils.random(i) returns 0..i inclusive, and applying the
            // same swap to images and names keeps them paired. For example, with i = 3 and rand =
            // 1, slots 1 and 3 trade places in both arrays.
            for (int i = colorSeqImages.length - 1; i > 0; i--) {
                int rand = MathUtils.random(i);
                Image tempImage = colorSeqImages[rand];
                colorSeqImages[rand] = colorSeqImages[i];
                colorSeqImages[i] = tempImage;

                String tempName = colorSeqImageNames[rand];
                colorSeqImageNames[rand] = colorSeqImageNames[i];
                colorSeqImageNames[i] = tempName;


            }

            // Places the shuffled rounds left to right, so the on-screen order is the order the
            // balloons must be popped in.
            for (int i = 0; i < colorSeqImages.length; i++) {
                System.out.println("Shuffled Array  :" + colorSeqImages[i]);
                colorSeqImages[i].setPosition(AssetsHelper.convertWidth(colorSeqPosXNo[i]), AssetsHelper.convertHeight(125));
            }
        } else if (loc == "Next") {
            for (int i = ballonImage.length - 1; i > 0; i--) {
                int rand = MathUtils.random(i);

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
     * Spawns the next colour from the shuffled order at spawn column randName, records it in the
     * next free slot of allBallons and starts it rising. For example, when ballonIndex goes from 3
     * to 4, the colours are reshuffled and ballonIndex wraps to 0.
     */
    public void addRandomBallons() {
        System.out.println("Added a Ballon :" + ballonIndex);
        if (ballonIndex < 4) {
            // The new balloon replaces the entry at ballonIndex in ballonImage, so after spawning,
            // that array holds spawned balloons rather than the sequence rounds.
            ballonImage[ballonIndex] = new Image(ballonTextureNames[ballonIndex]);
            ballonImage[ballonIndex].setPosition(AssetsHelper.convertWidth(ballonImagePos[0][randName]), AssetsHelper.convertHeight(ballonImagePos[1][randName]));
            stage.addActor(ballonImage[ballonIndex]);


            addListenerForImage(ballonImage[ballonIndex]);
            allBallons[ballonAdded] = ballonImage[ballonIndex];
            allBallonsName[ballonAdded] = ballonImageNames[ballonIndex];
            moveBallons(allBallons[ballonAdded]);
            ballonAdded++;
            ballonIndex++;
            if (ballonIndex == 4) {
                shuffleArray("Next");
                ballonIndex = 0;
            }
        }

        // Newly added actors draw on top, so the click layer is raised again to stay above the
        // balloon and keep taking taps.
        mainClickImage.setZIndex(100);
        System.out.println("Added ballon Image Name   :::" + allBallonsName[ballonAdded - 1]);
    }

    /**
     * Picks a rise duration from the score, then fades the balloon in and moves it right by
     * endPos1 and up by endPos. When the move finishes it removes itself.
     */
    public void moveBallons(final Image ballonImage) {
        final float  endPos = AssetsHelper.convertHeight(500);
        final float  endPos1 = AssetsHelper.convertHeight(20);
        float ballonSpeed;
        // MathUtils.random(a, b) is inclusive, and the result plus one is the rise time in
        // seconds. At 6000 or less it is always 3 s; up to 10000 it is 2 or 3 s; above that it is
        // 1, 2 or 3 s.
        if(totalScore <= 6000){
            ballonSpeed = MathUtils.random(2,2);
        }

        else if(totalScore <= 10000){
            ballonSpeed = MathUtils.random(1,2);
        }
        else{
            ballonSpeed = MathUtils.random(0,2);
        }
        // A draw of 0 gives 1 after the increment and is then raised to 1.6 s.
        ballonSpeed += 1;
        if(ballonSpeed == 1){
            ballonSpeed += 0.6f;
        }
        System.out.println("ballonSpeed           :::: " +ballonSpeed);
        final Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                removeBallons(ballonImage);
                return true;
            }
        };

        // fadeOut(0f) makes the balloon invisible at once, so fadeIn(0.1f) brings it in over a
        // tenth of a second.
        ballonImage.addAction(sequence(fadeOut(0f), parallel(fadeIn(0.1f), moveBy(0, 0, 1f, elasticOut), moveBy(endPos1, endPos, ballonSpeed))

                , completeAction));
    }

    /**
     * Pop effect: the balloon fades over 0.3 s while growing to 300 x 300 with a bounce over 0.5
     * s.
     */
    public void blastBallons(final Image ballonImage) {

        final Action completeAction = new Action() {
            @Override
            public boolean act(float delta) {
                removeBallons(ballonImage);
                return true;
            }
        };

        // Because the removal action sits inside the parallel, it runs on the first frame together
        // with the start of the fade and growth.
        ballonImage.addAction(sequence(parallel(fadeOut(0.3f), sizeTo(300, 300, 0.5f, bounce), completeAction)));
    }

    /**
     * Matches by reference across all 300 slots and clears both arrays at the match; an image not
     * found in allBallons leaves everything unchanged.
     */
    public void removeBallons(Image ballonImage) {
        for (int i = 0; i < allBallons.length; i++) {
            if (ballonImage == allBallons[i]) {
                allBallons[i].remove();
                allBallons[i] = null;
                allBallonsName[i] = null;

            }
        }
    }

    /**
     * Shared panel animation. A fresh overlay is put at the origin, the table is set to y = -300
     * (design) and raised, then it slides up by an amount chosen per table. Only ballonBoxTable
     * then leaves the screen and starts play.
     */
    public void addSomeActions(final Table gameTable, String ActionTag) {

        final float startPos = AssetsHelper.convertHeight(300);
        final float endPos1 = AssetsHelper.convertHeight(500);
        final float endPos2 = AssetsHelper.convertHeight(400);
        final float endPos3 = AssetsHelper.convertHeight(350);


        // Only one overlay exists at a time; any earlier one is removed before the new one is
        // added.
        if (alphaImage != null) {
            alphaImage.remove();
            alphaImage = null;
        }
        texture = AssetsHelper.alphaImage;
        alphaImage = new Image(texture);
        alphaImage.setPosition(AssetsHelper.convertWidth(0), AssetsHelper.convertHeight(0));
        stage.addActor(alphaImage);
        // setY is absolute, so every call starts the slide from the same place. For example, the
        // sequence panel goes -300 + 400 = 100, the score and showcase panels end at 50, and the
        // fail and medal panels end at 0.
        gameTable.setY(-startPos);
        gameTable.setZIndex(60);


        if (ActionTag == "Sequence") {
            // Runs after the sequence panel leaves. It drops the overlay, arms the click layer,
            // clears timerStopped and starts the Timer, so play begins only here.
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
            // After a 2 s pause, the panel fades out and moves up by design 500 over 2 s, waits
            // 0.5 s and then starts play, while the overlay fades over the same time.
            final Action completeAction = new Action() {
                @Override
                public boolean act(float delta) {
                    gameTable.addAction(sequence(delay(2.0f), parallel(
                                    fadeOut(1f), moveBy(0, endPos1, 2.0f)), delay(0.5f),
                            completeActions));
                    alphaImage.addAction(sequence(delay(2.0f), parallel(
                            fadeOut(1f))));
                    return true;
                }
            };


            // Only this branch chains completeAction; the other panels stay on screen until one of
            // their buttons is tapped.
            if (gameTable == ballonBoxTable) {
                game.playMusic("PanelUpSound");
                gameTable.addAction(sequence(fadeOut(0f), parallel(fadeIn(1f), moveBy(0, endPos2, 3f, elasticOut)), completeAction));
            } else if (gameTable == scoreMenuTable) {
                game.playMusic("GameCoinSound");
                mainClickImage.setVisible(false);
                gameTable.addAction(sequence(fadeOut(0f), parallel(fadeIn(1f), moveBy(0, endPos3, 3f, elasticOut))));

            } else if (gameTable == medalMenuShowTable) {
                gameTable.addAction(sequence(fadeOut(0f), parallel(fadeIn(1f), moveBy(0, endPos3, 3f, elasticOut))));

            } else if (gameTable == levelFailTable) {
                game.playMusic("LevelFailedSound");
                mainClickImage.setVisible(false);
                gameTable.addAction(sequence(fadeOut(0f), parallel(fadeIn(1f), moveBy(0, startPos, 3f, elasticOut))));
            } else if (gameTable == medalMenuTable) {
                gameTable.addAction(sequence(fadeOut(0f), parallel(fadeIn(1f), moveBy(0, startPos, 3f, elasticOut))));
            }

        }
    }

    /**
     * Called once per Timer tick. It decrements the countdown, spawns a balloon on every third
     * value and ends the round when the count reaches zero.
     */
    public void updateTimer() {


        gameTimer--;

        // Pads single digits, so 7 shows as "00 : 07".
        if (gameTimer < 10) {
            timerText.setText("00 : 0" + gameTimer);
        } else {
            timerText.setText("00 : " + gameTimer);
        }


        // Values 57, 54, ... 3 and 0 each spawn a balloon at a random column 0..2.
        if (gameTimer % 3 == 0) {
            randName = MathUtils.random(2);
            addRandomBallons();
        }

        // At zero, the balloon just spawned above is cleared along with the rest.
        if (gameTimer <= 0) {
            timerText.setText("00 : 00");
            // Resetting to 60 lets render's ad check fire again on the next round.
            gameTimer = 60;
            System.out.println("Time Up");
            System.out.println("Game Over Retry");
            gameOver = true;

            for (int i = 0; i < allBallons.length; i++) {
                if (allBallons[i] != null) {
                    allBallons[i].remove();
                    allBallons[i] = null;
                    allBallonsName[i] = null;
                }
            }

            // Setting timerStopped makes later ticks skip updateTimer while the fail panel is up.
            levelFailTable.setVisible(true);
            levelFailTable.setZIndex(55);
            game.timerStopped = true;
            addSomeActions(levelFailTable, "Sequence");
        }
    }

    /**
     * Every tappable image uses this listener, and imagesClicked decides what the tap means.
     */
    public void addListenerForImage(final Image roomImage) {


        roomImage.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The offset by half the blade's size makes the blade's corner sit where it will
                // centre on the touch.
                screenX = event.getStageX() - bladeImage.getWidth() / 2;
                screenY = event.getStageY() - bladeImage.getHeight() / 2;

                imagesClicked(roomImage);
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag for it.
                return false;


            }

        });
    }

    /**
     * "Blast" cuts the sheet into nine regions, copies them row by row into walkFrames1 and builds
     * a 0.08 s-per-frame animation (0.72 s per loop). It resets stateTime1 and gives the blast its
     * own new SpriteBatch, disposing any previous one.
     */
    public void playAnimation(String state) {
        if (state == "Blast") {
            walkSheet1 = AssetsHelper.blastStarAnimation;
            TextureRegion[][] tmp = TextureRegion.split(walkSheet1, walkSheet1.getWidth() / FRAME_COLS1,
                    walkSheet1.getHeight() / FRAME_ROWS1);
            walkFrames1 = new TextureRegion[FRAME_COLS1 * FRAME_ROWS1];
            int index = 0;
            for (int i = 0; i < FRAME_ROWS1; i++) {
                for (int j = 0; j < FRAME_COLS1; j++) {
                    walkFrames1[index++] = tmp[i][j];
                }
            }
            walkAnimation1 = new Animation(0.08f, walkFrames1);
            if (spriteBatch1 != null) spriteBatch1.dispose();
            spriteBatch1 = new SpriteBatch();
            stateTime1 = 0f;
        }
    }

    /**
     * Plays the click sound and drops any overlay, then routes by which image was tapped. Balloon
     * images match no branch and only make the sound.
     */
    public void imagesClicked(Image roomImage) {
        game.playMusic("ClickSound");
        if (alphaImage != null) {
            alphaImage.remove();
            alphaImage = null;
        }

        // Buttons 0, 4, 7 and 9 are the first button on each panel and go to level selection.
        if (roomImage == scoreMenuButtons[0] || roomImage == scoreMenuButtons[4] || roomImage == scoreMenuButtons[7] || roomImage == scoreMenuButtons[9]) {
            System.out.println("Button Menu");
            game.setGameScreen("LevelSelection");
        } else if (roomImage == scoreMenuButtons[1] || roomImage == scoreMenuButtons[2] || roomImage == scoreMenuButtons[5] || roomImage == scoreMenuButtons[11]
                || roomImage == scoreMenuButtons[6] || roomImage == scoreMenuButtons[8]) {
            System.out.println("Replay");
            scoreMenuTable.setVisible(false);
            medalMenuTable.setVisible(false);
            levelFailTable.setVisible(false);
            medalMenuShowTable.setVisible(false);
            // Replay hides every panel and asks the game to set this level's screen again.
            game.setGameScreen("LevelFour");
            if (game.exitPanelSet) {
                game.exitPanelSet = false;
            }
        } else if (roomImage == scoreMenuButtons[3] || roomImage == scoreMenuButtons[10]) {
            System.out.println("Medals");
            medalMenuShowTable.setVisible(false);
            scoreMenuTable.setVisible(false);
            levelFailTable.setVisible(false);
            medalMenuTable.setVisible(true);
            addSomeActions(medalMenuTable, "Sequence");
            if (game.exitPanelSet) {
                game.exitPanelSet = false;
            }
        }  else if (roomImage == mainClickImage) {
            shootThebullet();

        }
    }

    /**
     * Draws the stage, then the blast frames on top of it, then runs the hit test between the
     * flying blade and the balloons.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();


        // Fires once for each countdown value divisible by 30. For example, starting from adTimer
        // 0, gameTimer 60 asks for an ad, then 30 does, and 0 is skipped once adTimer already
        // holds 0.
        if (gameTimer % 30 == 0 && gameTimer != adTimer) {
            adTimer = gameTimer;
            game.ShowFullScreenAdHndlr("gameScreenRoomOne");
        }

        // The blast batch is drawn after stage.draw, so the blast appears above every actor.
        if (ClickAnimation) {
            stateTime1 += Gdx.graphics.getDeltaTime();
            currentFrame1 = walkAnimation1.getKeyFrame(stateTime1, true);
            spriteBatch1.begin();
            spriteBatch1.draw(currentFrame1, mainBallonImage.getX() - AssetsHelper.convertWidth(30), mainBallonImage.getY());
            spriteBatch1.end();
            // With 0.08 s per frame, 0.633 s falls in the eighth frame (0.56 to 0.64 s), so about
            // eight of the nine frames are shown before the batch is disposed.
            if (stateTime1 > 0.6332426) {
                spriteBatch1.dispose();
                spriteBatch1 = null;
                ClickAnimation = false;
            }
        }


        // Hit boxes are fixed at design 20 x 20 for a balloon and 30 x 30 for the blade, measured
        // from each actor's position.
        float bwid = AssetsHelper.convertWidth(20);
        float bhei = AssetsHelper.convertHeight(20);
        float blwid = AssetsHelper.convertWidth(30);
        float blhei = AssetsHelper.convertHeight(30);

        // bladeImageFly is null until the first throw; after landing it is parked at design (700,
        // 700), so the reference it keeps no longer overlaps balloons.
        for (int i = 0; i < allBallons.length; i++) {
            if ((allBallons[i] != null)
                    && (bladeImageFly != null)) {
                if (checkHit(allBallons[i].getX(), allBallons[i].getY(), bwid, bhei, bladeImageFly.getX(), bladeImageFly.getY(), blwid, blhei)) {
                    System.out.println("Hit Happened   :   " + i);
                    checkAnswer(allBallons[i]);
                    // Only the first hit per frame is handled. checkAnswer's pop clears that slot
                    // at once, so the same balloon is not hit again next frame.
                    break;
                } else {
                    System.out.println("i   :    " + i);
                }
            }
        }
    }

    /**
     * Swaps the resting blade for a new spinning one at the stored rest point and sends it toward
     * the touch.
     */
    public void shootThebullet() {
        bladeImage.setVisible(false);
        bladeImageFly = new Image(AssetsHelper.BladeRotation);
        bladeImageFly.setPosition(AssetsHelper.convertWidth(bladeOldX), AssetsHelper.convertHeight(bladeOldY));
        stage.addActor(bladeImageFly);
        addActionForMark(bladeImageFly);
    }

    /**
     * Moves both blades to the touch x, shrinks the flying blade to 0.4 over 0.3 s while it flies
     * to the touch point plus small offsets over 0.4 s, then lands it.
     */
    public void addActionForMark(final Image Blade) {
        game.playMusic("BladeMove");
        final float offs = AssetsHelper.convertHeight(50);
        final float offs1 = AssetsHelper.convertHeight(10);

        bladeImage.setX(screenX);
        Blade.setX(screenX);
        // The rest x is updated to the touch x, so the resting blade comes back under the last tap
        // rather than at its starting x.
        bladeOldX = Blade.getX();

        // On landing, the resting blade is restored, a mark is left at the landing spot with the
        // blade's final scale, and the flying blade is parked off the play area and removed.
        final Action bladeLandedAction = new Action() {
            @Override
            public boolean act(float delta) {
                game.playMusic("WallHit");
                bladeImage.setPosition(bladeOldX, bladeOldY);
                bladeImage.setVisible(true);
                showBladeMarksEndWithAlphaOut(Blade.getX(), Blade.getY(), Blade.getScaleX(), Blade.getScaleY());
                Blade.setPosition(AssetsHelper.convertWidth(700), AssetsHelper.convertHeight(700));
                Blade.remove();
                return true;
            }
        };


        Blade.addAction(sequence(parallel(scaleTo(0.4f, 0.4f, 0.3f), moveTo(screenX + offs, screenY + offs1, 0.4f, Interpolation.linear))

                , bladeLandedAction));
    }

    /**
     * Leaves a still copy of the blade texture at the landing point and scale inside
     * bladeImageWallTable.
     */
    public void showBladeMarksEndWithAlphaOut(float x, float y, float wid, float hei) {
        bladeImageWall = new Image(AssetsHelper.Blade);
        bladeImageWall.setPosition(x, y);
        bladeImageWall.setScale(wid, hei);
        bladeImageWallTable.addActor(bladeImageWall);

        addActionForBladeMark(bladeImageWall);
    }

    public void addActionForBladeMark(final Image Blade) {

        final Action completeActions = new Action() {
            @Override
            public boolean act(float delta) {
                Blade.setPosition(AssetsHelper.convertWidth(700), AssetsHelper.convertHeight(700));
                Blade.remove();
                return true;
            }
        };

        // The mark stays for 1.5 s, fades over 0.5 s, and is then parked and removed.
        Blade.addAction(sequence(delay(1.5f), parallel(fadeOut(0.5f))

                , completeActions));
    }

    /**
     * Finds the hit balloon, pops it and starts the blast, then compares its colour name with the
     * next expected one. A match adds 250 and advances; anything else counts as a wrong pop. The
     * counters then decide whether the round ends.
     */
    public void checkAnswer(Image roomImage) {

        for (int i = 0; i < allBallons.length; i++) {
            if (roomImage == allBallons[i]) {
                mainBallonImage = allBallons[i];
                ClickAnimation = true;

                blastBallons(mainBallonImage);
                playAnimation("Blast");
                game.playMusic("BalloonPop");
                System.out.println("Right Answer    :::" + colorSeqImageNames[ballonImageClicked]);
                System.out.println("Clicked Image   :::" + allBallonsName[i]);
                System.out.println("ballonImageClicked   :::" + ballonImageClicked);

                // For example, with the sequence red, green, blue, yellow and ballonImageClicked
                // 1, only a green balloon scores.
                if (colorSeqImageNames[ballonImageClicked] == allBallonsName[i]) {
                    game.playMusic("DoorSound");
                    System.out.println("Right Answer    :::" + colorSeqImageNames[ballonImageClicked]);
                    ballonImageClicked++;
                    totalScore += 250;
                    scoreText.setText("" + totalScore);
                } else {
                    ballonWrongImageClicked++;
                }
                break;
            }
        }


        // Four right pops win: the balloons are cleared, the final total is shown and the shared
        // timer flag is set.
        if (ballonImageClicked == 4) {
            System.out.println("Reset ballonImage Clicked  :::" + ballonImageClicked);
            medalsGot = false;
            gameOver = true;
            for (int i = 0; i < allBallons.length; i++) {
                if (allBallons[i] != null) {
                    allBallons[i].remove();
                    allBallons[i] = null;
                    allBallonsName[i] = null;
                }
            }
            scoreText1.setText("" + totalScore);


            // A medal is given only when the total equals one of these scores exactly. For
            // example, a saved 2000 plus 1000 from this win gives 3000, a medal and count + 1,
            // while 4000 gives none.
            if (totalScore == 15000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            } else if (totalScore == 12000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            } else if (totalScore == 9000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            } else if (totalScore == 6000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            } else if (totalScore == 3000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            } else if (totalScore == 1000) {
                game.ShowFullScreenAdHndlr("LevelFour");
                game.medalNoForLevelFour++;
                medalsGot = true;
            }
            // Reset here so later hits cannot count toward a finished round.
            ballonImageClicked = 0;
            game.timerStopped = true;
            // A medal win shows the showcase with its spinning ring; otherwise the score panel
            // slides in.
            if (medalsGot) {
                    game.playMusic("MedalAchivement");
                addSomeActions(medalMenuShowTable, "Sequence");
                medalMenuShowTable.setVisible(true);
                showMedalGotRotateAnimation();
            }
              else {
                addSomeActions(scoreMenuTable, "Sequence");
                scoreMenuTable.setVisible(true);
            }

            // The score is saved only on a win, so a failed round's points are dropped and a
            // replay starts from the last saved total.
            game.gameScorelevelFour = totalScore;
            handleMedals();
        } else if (ballonWrongImageClicked == 1) {
            System.out.println("Game Over Retry");
            gameOver = true;

            for (int i = 0; i < allBallons.length; i++) {
                if (allBallons[i] != null) {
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
     * Spins the showcase ring around its centre by 760 degrees over 3 s with a fade-in, then calls
     * itself, so the spin repeats for as long as the actor acts.
     */
    public void showMedalGotRotateAnimation() {
        final Action completeActions = new Action() {
            @Override
            public boolean act(float delta) {
                showMedalGotRotateAnimation();
                return true;
            }
        };

        // Rotation turns around the origin, so it is set to the centre to spin the ring in place.
        medalsShowCaseRotation.setOrigin(medalsShowCaseRotation.getWidth() / 2, medalsShowCaseRotation.getHeight() / 2);
        medalsShowCaseRotation.addAction(sequence(parallel(fadeIn(1f), rotateBy(760, 3f))

                , completeActions));
    }


    /**
     * Axis-aligned box overlap test using centres and half-sizes. For example, box (0,0,20,20)
     * against (15,5,30,30) has centres (10,10) and (30,20), and dx 20 < 25 with dy 10 < 25 gives a
     * hit. Moving the second box to x 25 gives dx 30, a miss.
     */
    public boolean checkHit(double x1, double y1, double w1, double h1, double x2, double y2, double w2, double h2) {
        // center 1
        double cntrX1 = x1 + w1 / 2;
        double cntrY1 = y1 + h1 / 2;
        // center 2
        double cntrX2 = x2 + w2 / 2;
        double cntrY2 = y2 + h2 / 2;
        // abs diff between centers
        double distanceX = Math.abs(cntrX1 - cntrX2);
        double distanceY = Math.abs(cntrY1 - cntrY2);
        // sum of the half sizes
        double sumWidth = w1 / 2 + w2 / 2;
        double sumHeight = h1 / 2 + h2 / 2;

        // Strict comparison, so boxes that only touch at an edge do not count as a hit.
        return distanceX < sumWidth && distanceY < sumHeight;
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Cancels only the task held in timerTask, then disposes the stage.
     */
    @Override
    public void hide() {
        if (timerTask != null) timerTask.cancel();
        stage.dispose();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }
}
