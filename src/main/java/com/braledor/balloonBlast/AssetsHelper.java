/*
 * Chooses a density folder (ldpi, mdpi, hdpi or xdpi) from the screen size, then loads every game
 * texture from images/<folder>/ and every sound from sounds/ into public static fields that other
 * code reads directly. load() is the entry point: it sets a design size, calls fixAssetResolutions
 * to pick usesDpi and the matching assumedWidth and assumedHeight, then calls loadAssets, which
 * needs usesDpi already set to build its paths. convertWidth and convertHeight then scale
 * coordinates written for the mdpi layout (320 by 480 in portrait) to the chosen folder's size.
 * All state is static and shared, so the order of these calls matters.
 */
package com.braledor.balloonBlast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class AssetsHelper {

    /**
     * Logical screen size the layout is designed for, in pixels; fixAssetResolutions sets it to
     * match the chosen density folder, for example 480 by 800 for hdpi in portrait.
     */
    public static int assumedWidth;
    public static int assumedHeight;

    //Common dpi constants
    static final String usesLdpi = "ldpi";
    /**
     * Folder names used both as path segments and as markers; within this class usesDpi is only
     * assigned one of these constants, and fixAssetResolutions, convertWidth and convertHeight
     * compare it with ==, which relies on that reference identity, so any new assignment must use
     * these constants too.
     */
    static final String usesMdpi = "mdpi";
    static final String usesHdpi = "hdpi";
    static final String usesXdpi = "xdpi";

    public static Texture gameBg;
    public static Texture helpBg;
    public static Texture inventoryPanel;
    public static Texture selectionBg;
    public static Texture menuImage;

    public static Texture settingBg;
    public static Texture nextImage;

    public static Texture pipeImage;
    public static Texture yellowBallonImage;
    public static Texture redBallonImage;
    public static Texture greenBallonImage;
    public static Texture blueBallonImage;
    public static Texture yellowRoundImage;
    public static Texture redRoundImage;
    public static Texture greenRoundImage;
    public static Texture blueRoundImage;
    public static Texture menuRoundImage;
    public static Texture scoreMenuImage;
    public static Texture selectionRightArrow;
    public static Texture selectionLeftArrow;
    public static Texture selectionRightArrowDisabled;
    public static Texture selectionLeftArrowDisabled;

    public static Texture scoreBoxImage;
    public static Texture timerBoxImage;
    public static Texture sequenceRoundImage;
    public static Texture pipeAnimationImage;
    public static Texture blastStarAnimation;

    /**
     * The twelve medal slots map to files in groups of three: 1 to 3 are Medal1 to Medal3, 4 to 6
     * Crown1 to Crown3, 7 to 9 MedalLocked1 to MedalLocked3 and 10 to 12 CrownlLocked1 to
     * CrownlLocked3.
     */
    public static Texture medalsImage1;
    public static Texture medalsImage2;
    public static Texture medalsImage3;
    public static Texture medalsImage4;
    public static Texture medalsImage5;
    public static Texture medalsImage6;
    public static Texture medalsImage7;
    public static Texture medalsImage8;
    public static Texture medalsImage9;
    public static Texture medalsImage10;
    public static Texture medalsImage11;
    public static Texture medalsImage12;

    public static Texture musicOFF;
    public static Texture soundsOFF;

    public static Texture icon1;
    public static Texture icon2;
    public static Texture icon3;
    public static Texture icon4;

    public static Texture playImage;
    public static Texture helpImage;
    public static Texture settings;

    public static Texture BambooBg;
    public static Texture BambooBgAlpha;
    public static Texture ScreenBg;
    public static Texture ScreenBgAlpha;
    public static Texture WoodBgAlpha;

    public static Texture soundsOn;
    public static Texture musicOn;

    public static Texture gunImage;
    public static Texture bullet;
    public static Texture gunShot;

    public static Texture Dart;
    public static Texture Blade;
    public static Texture BladeRotation;

    public static Texture GunHoleMark;

    public static Texture woodBgImage;


    public static Texture bgImage;
    public static Texture titleBg;
    public static Texture levelBgImage;
    public static Texture imageTexture;
    public static Texture help;
    public static Texture blackBG;
    public static Texture trans;
    public static Texture menuBtn;


    public static Texture closeMenu;
    public static Texture exitBtn;
    public static Texture closeExitBtn;
    public static Texture refreshBtn;
    public static Texture yesBtn;
    public static Texture noBtn;
    public static Texture panel;
    public static Texture panelTwo;

    public static Texture alphaImage;

    public static Texture inst;
    public static Texture moreGames;
    public static Texture rateUs;
    public static Texture okImage;
    public static Texture lockImage;

    public static Texture inventoryBox;
    public static Texture inventoryBoxSelected;
    public static Texture levelBoxImage;
    public static Texture levelBoxTwoImage;
    public static Texture levelFailImage;


    public static Texture closebtn;
    public static Texture pramoteHospital;
    public static Texture addsFree;
    public static Texture locked;

    public static Texture medalsShowCaseBronzeCrown;
    public static Texture medalsShowCaseSilverCrown;
    public static Texture medalsShowCaseGoldCrown;
    public static Texture medalsShowCaseBronzeMedal;
    public static Texture medalsShowCaseSilverMedal;
    public static Texture medalsShowCaseGoldMedal;
    public static Texture medalsShowCaseRotation;
    public static Texture medalsShowCase;


    public static Texture medalsImage;

    public static Texture levelTwoUnlockedMessage;
    public static Texture levelThreeUnlockedMessage;
    public static Texture levelFourUnlockedMessage;

    /**
     * The background track is a Music object, which libGDX streams from its file, while the short
     * effects below are Sound objects held in memory.
     */
    public static Music bgSound;
    public static Sound clickSound;
    public static Sound levelClickSound;
    public static Sound blastSound;
    public static Sound optionClickSound;
    public static Sound bladeMove;
    public static Sound dartMove;
    public static Sound wallHit;
    public static Sound bulletSound;
    public static Sound panelUpSound;
    public static Sound levelFailedSound;
    public static Sound medalAchivement;
    public static Sound gameCoinSound;

    /**
     * Fixed layout mode; every branch on orientation tests for the exact literals LandScape or
     * Portrait, and the == comparisons match because Java interns identical string literals.
     */
    private static String orientation = "Portrait";
    /**
     * Screen height in portrait or screen width in landscape, in pixels; zero until
     * fixAssetResolutions runs.
     */
    private static int orientationSize = 0;

    /**
     * Name of the density folder under images/; null until fixAssetResolutions runs, and
     * loadAssets concatenates it into every texture path.
     */
    static String usesDpi;

    /**
     * Sets up sizing and loads all assets; call it once libGDX has created its graphics context,
     * since it reads the screen size and creates textures.
     */
    public static void load() {

        // Baseline design size per orientation; in portrait this is 320 by 480, and
        // fixAssetResolutions then replaces both values with those of the folder it picks.
        if (orientation == "LandScape") {
            assumedWidth = 480;
            assumedHeight = 320;
        }
        else if (orientation == "Portrait") {
            assumedWidth = 320;
            assumedHeight = 480;
        }

        // Must come before loadAssets: the paths there are built from usesDpi, and if it were
        // still null Java would concatenate the text null into each path, giving images/null/...
        fixAssetResolutions();
        loadAssets(null);


    }


    /**
     * Creates a new texture or sound for every field from internal storage, so each file must
     * exist under images/<usesDpi>/ or sounds/, or libGDX fails with an exception while loading.
     * Calling it again points the fields at freshly created objects.
     */
    public static void loadAssets(String _res) {
        closebtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/Closebtn.png"));
        blackBG = new Texture(Gdx.files.internal("images/"+usesDpi+"/BlackBG.png"));
        addsFree = new Texture(Gdx.files.internal("images/"+usesDpi+"/AdsFree.png"));
        pramoteHospital = new Texture(Gdx.files.internal("images/"+usesDpi+"/MoreGamesBg.png"));
        moreGames = new Texture(Gdx.files.internal("images/"+usesDpi+"/MoreGames.png"));
        exitBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/Exit.png"));
        refreshBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/Refresh.png"));
        menuBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/MenuIn.png"));
        panel = new Texture(Gdx.files.internal("images/"+usesDpi+"/Panel.png"));


        closeExitBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/CloseIt.png"));
        noBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/No.png"));
        yesBtn = new Texture(Gdx.files.internal("images/"+usesDpi+"/Yes.png"));
        // panel and panelTwo are separate Texture objects read from the same Panel.png.
        panelTwo = new Texture(Gdx.files.internal("images/"+usesDpi+"/Panel.png"));
        closeMenu = new Texture(Gdx.files.internal("images/"+usesDpi+"/CloseMenu.png"));

        bgImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/TitleScreenBg.png"));
        alphaImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/AlphaImage.png"));
        gameBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/GameBg.png"));
        settingBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/SettingBg.png"));
        helpBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/HelpBg.png"));
        okImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/OkButton.png"));

        playImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/PlayButton.png"));
        helpImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/HelpButton.png"));
        settings = new Texture(Gdx.files.internal("images/"+usesDpi+"/SettingButton.png"));
        // Same PlayButton.png as playImage, loaded again as its own texture.
        nextImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/PlayButton.png"));

        musicOFF = new Texture(Gdx.files.internal("images/"+usesDpi+"/MusicOFF.png"));
        soundsOFF = new Texture(Gdx.files.internal("images/"+usesDpi+"/SoundsOFF.png"));
        soundsOn = new Texture(Gdx.files.internal("images/"+usesDpi+"/SoundsOn.png"));
        musicOn = new Texture(Gdx.files.internal("images/"+usesDpi+"/MusicOn.png"));

        pipeImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/Pipe.png"));
        yellowBallonImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/YellowBaloon.png"));
        redBallonImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/RedBaloon.png"));
        greenBallonImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/GreenBaloon.png"));
        blueBallonImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/BlueBaloon.png"));
        yellowRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/YellowRound.png"));
        redRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/RedRound.png"));
        greenRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/GreenRound.png"));
        blueRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/BlueRound.png"));
        levelFailImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/LevelFaildPanel.png"));
        medalsImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/Medals.png"));

        menuRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/MenuRound.png"));
        scoreMenuImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/ScoreMenu.png"));
        scoreBoxImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/ScoreBox.png"));
        timerBoxImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/TimerBg.png"));
        sequenceRoundImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/SequenceRound.png"));
        pipeAnimationImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/PipeAnimation.png"));
        blastStarAnimation = new Texture(Gdx.files.internal("images/"+usesDpi+"/BlastStarAnimation.png"));

        medalsImage1 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Medal1.png"));
        medalsImage2 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Medal2.png"));
        medalsImage3 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Medal3.png"));
        medalsImage4 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Crown1.png"));
        medalsImage5 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Crown2.png"));
        medalsImage6 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Crown3.png"));

        medalsImage7 = new Texture(Gdx.files.internal("images/"+usesDpi+"/MedalLocked1.png"));
        medalsImage8 = new Texture(Gdx.files.internal("images/"+usesDpi+"/MedalLocked2.png"));
        medalsImage9 = new Texture(Gdx.files.internal("images/"+usesDpi+"/MedalLocked3.png"));

        medalsImage10 = new Texture(Gdx.files.internal("images/"+usesDpi+"/CrownlLocked1.png"));
        medalsImage11 = new Texture(Gdx.files.internal("images/"+usesDpi+"/CrownlLocked2.png"));
        medalsImage12 = new Texture(Gdx.files.internal("images/"+usesDpi+"/CrownlLocked3.png"));

        icon1 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Icon1.png"));
        icon2 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Icon2.png"));
        icon3 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Icon3.png"));
        icon4 = new Texture(Gdx.files.internal("images/"+usesDpi+"/Icon4.png"));
        locked = new Texture(Gdx.files.internal("images/"+usesDpi+"/Locked.png"));

        selectionBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/SelectionBg.png"));
        selectionRightArrow = new Texture(Gdx.files.internal("images/"+usesDpi+"/SelectionBtn1.png"));
        selectionLeftArrow = new Texture(Gdx.files.internal("images/"+usesDpi+"/SelectionBtn2.png"));
        selectionRightArrowDisabled = new Texture(Gdx.files.internal("images/"+usesDpi+"/SelectionBtn2Disabled.png"));
        selectionLeftArrowDisabled = new Texture(Gdx.files.internal("images/"+usesDpi+"/SelectionBtn1Disabled.png"));
        gunImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/Gun.png"));
        bullet = new Texture(Gdx.files.internal("images/"+usesDpi+"/Bullet.png"));
        gunShot = new Texture(Gdx.files.internal("images/"+usesDpi+"/GunShot.png"));
        woodBgImage = new Texture(Gdx.files.internal("images/"+usesDpi+"/WoodBG.png"));
        BambooBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/BambooBg.png"));
        ScreenBg = new Texture(Gdx.files.internal("images/"+usesDpi+"/ScreenBg.png"));
        BambooBgAlpha = new Texture(Gdx.files.internal("images/"+usesDpi+"/BambooBgAlpha.png"));
        ScreenBgAlpha = new Texture(Gdx.files.internal("images/"+usesDpi+"/ScreenBgAlpha.png"));
        WoodBgAlpha = new Texture(Gdx.files.internal("images/"+usesDpi+"/WoodBgAlpha.png"));
        Dart = new Texture(Gdx.files.internal("images/"+usesDpi+"/Dart.png"));
        Blade = new Texture(Gdx.files.internal("images/"+usesDpi+"/Blade.png"));
        BladeRotation = new Texture(Gdx.files.internal("images/"+usesDpi+"/BladeRotation.png"));
        GunHoleMark = new Texture(Gdx.files.internal("images/"+usesDpi+"/GunHoleMark.png"));

        medalsShowCase = new Texture(Gdx.files.internal("images/"+usesDpi+"/MedalCelebration.png"));
        medalsShowCaseBronzeMedal = new Texture(Gdx.files.internal("images/"+usesDpi+"/BronzeMedal.png"));
        medalsShowCaseSilverMedal = new Texture(Gdx.files.internal("images/"+usesDpi+"/SilverMedal.png"));
        medalsShowCaseGoldMedal = new Texture(Gdx.files.internal("images/"+usesDpi+"/GoldMedal.png"));
        medalsShowCaseBronzeCrown= new Texture(Gdx.files.internal("images/"+usesDpi+"/BronzeCrown.png"));
        medalsShowCaseSilverCrown= new Texture(Gdx.files.internal("images/"+usesDpi+"/SilverCrown.png"));
        medalsShowCaseGoldCrown= new Texture(Gdx.files.internal("images/"+usesDpi+"/GoldCrown.png"));
        medalsShowCaseRotation= new Texture(Gdx.files.internal("images/"+usesDpi+"/Rays.png"));

        levelTwoUnlockedMessage = new Texture(Gdx.files.internal("images/"+usesDpi+"/RevolverUnlocked.png"));
        levelThreeUnlockedMessage = new Texture(Gdx.files.internal("images/"+usesDpi+"/DartUnlocked.png"));
        levelFourUnlockedMessage = new Texture(Gdx.files.internal("images/"+usesDpi+"/NinjaBladeUnlocked.png"));


        // Audio is not split by density: every sound comes from the single sounds/ folder
        // regardless of usesDpi.
        bgSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/BgSound.mp3"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/ClickSound.mp3"));
        levelClickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/LevelClickSound.mp3"));
        blastSound = Gdx.audio.newSound(Gdx.files.internal("sounds/BalloonPop.mp3"));
        optionClickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/OptionClickSound.mp3"));
        bladeMove = Gdx.audio.newSound(Gdx.files.internal("sounds/BladeMove.mp3"));
        dartMove = Gdx.audio.newSound(Gdx.files.internal("sounds/DartMove.mp3"));
        wallHit = Gdx.audio.newSound(Gdx.files.internal("sounds/WallHit.mp3"));
        bulletSound = Gdx.audio.newSound(Gdx.files.internal("sounds/BulletSound.mp3"));
        panelUpSound = Gdx.audio.newSound(Gdx.files.internal("sounds/PanelUp.mp3"));
        levelFailedSound = Gdx.audio.newSound(Gdx.files.internal("sounds/LevelFailed.mp3"));
        medalAchivement = Gdx.audio.newSound(Gdx.files.internal("sounds/MedalAchivement.mp3"));
        gameCoinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/GameCoinSound.mp3"));


    }



    /**
     * Picks the density folder from the screen size and then sets assumedWidth and assumedHeight
     * to that folder's design size. The size used is the screen height in portrait or the width in
     * landscape, read from Gdx.graphics.
     */
    private static void fixAssetResolutions() {

        if (orientation == "LandScape") {
            orientationSize = Gdx.graphics.getWidth();
        }
        else if (orientation == "Portrait") {
            orientationSize = Gdx.graphics.getHeight();
        }

        // Density is fixed at 1.0 rather than read from the device, so only the size bands decide
        // the folder: up to 320 gives ldpi, up to 480 mdpi, up to 854 hdpi and anything larger
        // xdpi.
        float screenDensity = 1.0f;
        //select the assets folder based on the screen size
        if (orientationSize <= 320) {
            // Screens up to 320 pixels: a density of 1.0 or less picks ldpi.
            if (screenDensity <= 1.0f) {
                usesDpi = usesLdpi;
            }
            else {
                usesDpi = usesMdpi;
            }
        }
        else if (orientationSize <= 480) {
            // Band from 321 to 480 pixels: below 1.0 gives ldpi, exactly 1.0 mdpi, 2.0 or more
            // xdpi, and anything between 1.0 and 2.0 hdpi.
            if (screenDensity < 1.0f) {
                usesDpi = usesLdpi;
            }
            else if (screenDensity == 1.0f) {
                usesDpi = usesMdpi;
            }
            else if (screenDensity >= 2.0f) {
                usesDpi = usesXdpi;
            }
            else {
                usesDpi = usesHdpi;
            }
        }
        else if (orientationSize <= 854) {
            // Band from 481 to 854 pixels: density up to 1.0 picks hdpi, higher picks xdpi. For
            // example an 800-pixel-tall portrait screen lands here and gets hdpi.
            if (screenDensity <= 1.0f) {
                usesDpi = usesHdpi;
            }
            else {
                usesDpi = usesXdpi;
            }
        }
        else {
            // Above 854 pixels, for example a 1280-pixel-tall portrait screen: only a density
            // below 1.0 keeps hdpi, so the fixed 1.0 gives xdpi.
            if (screenDensity < 1.0f) {
                usesDpi = usesHdpi;
            } else {
                usesDpi = usesXdpi;
            }
        }

        // assumed screen size for the chosen dpi folder

        if (orientation == "LandScape") {
            // Each folder implies a design size; landscape uses the portrait pairs with width and
            // height swapped, from 320 by 240 for ldpi up to 960 by 640 for xdpi.
            if (usesDpi == usesLdpi) {
                assumedWidth = 320;
                assumedHeight = 240;
            }
            else if (usesDpi == usesMdpi) {
                assumedWidth = 480;
                assumedHeight = 320;
            }
            else if (usesDpi == usesHdpi) {
                assumedWidth = 800;
                assumedHeight = 480;
            }
            else if (usesDpi == usesXdpi) {
                assumedWidth = 960;
                assumedHeight = 640;
            }
            else {
                loadDefaults();
                System.out.println("No valid DPI, using default.");
            }
        }
        else if (orientation == "Portrait") {
            // Portrait sizes are ldpi 240 by 320, mdpi 320 by 480, hdpi 480 by 800 and xdpi 640 by
            // 960; the 800-pixel screen traced above ends with assumedWidth 480 and assumedHeight
            // 800.
            if (usesDpi == usesLdpi) {
                assumedWidth = 240;
                assumedHeight = 320;
            }
            else if (usesDpi == usesMdpi) {
                assumedWidth = 320;
                assumedHeight = 480;
            }
            else if (usesDpi == usesHdpi) {
                assumedWidth = 480;
                assumedHeight = 800;
            }
            else if (usesDpi == usesXdpi) {
                assumedWidth = 640;
                assumedHeight = 960;
            }
            else {
                loadDefaults();
                System.out.println("No valid DPI, using default.");
            }
        }




        // Logs the chosen folder name to standard output.
        System.out.println("In AssetsHelper  : " + usesDpi);





    }

    /**
     * Scales an x coordinate or width designed for the mdpi layout (320 wide in portrait, 480 in
     * landscape) to the chosen folder's width, so the factor equals the folder's assumedWidth
     * divided by the mdpi width; mdpi returns the value unchanged.
     */
    public static float convertWidth(float value) {
        float retValue = 0;

        if (orientation == "LandScape") {
            if (usesDpi == usesLdpi) {
                retValue = (value / 480f) * 320;
            }
            else if (usesDpi == usesMdpi) {
                retValue = value;
            }
            else if (usesDpi == usesHdpi) {
                retValue = (value / 480f) * 800;
            }
            else if (usesDpi == usesXdpi) {
                retValue = (value / 480f) * 960;
            }
        }
        else if (orientation == "Portrait") {
            if (usesDpi == usesLdpi) {
                retValue = (value / 320f) * 240;
            }
            else if (usesDpi == usesMdpi) {
                retValue = value;
            }
            else if (usesDpi == usesHdpi) {
                // Portrait hdpi example: 160, half the mdpi width, becomes 160 / 320 * 480 = 240,
                // half of 480.
                retValue = (value / 320f) * 480;
            }
            else if (usesDpi == usesXdpi) {
                retValue = (value / 320f) * 640;
            }
        }

        // Stays 0 when orientation or usesDpi matches none of the known constants, including
        // before fixAssetResolutions has set usesDpi.
        return retValue;
    }

    /**
     * Vertical counterpart of convertWidth, scaling from the mdpi height (480 in portrait, 320 in
     * landscape) to the chosen folder's height.
     */
    public static float convertHeight(float value) {
        float retValue = 0;

        if (orientation == "LandScape") {
            if (usesDpi == usesLdpi) {
                retValue = (value / 320f) * 240;
            }
            else if (usesDpi == usesMdpi) {
                retValue = value;
            }
            else if (usesDpi == usesHdpi) {
                retValue = (value / 320f) * 480;
            }
            else if (usesDpi == usesXdpi) {
                retValue = (value / 320f) * 640;
            }
        }
        else if (orientation == "Portrait") {
            if (usesDpi == usesLdpi) {
                retValue = (value / 480f) * 320;
            }
            else if (usesDpi == usesMdpi) {
                retValue = value;
            }
            else if (usesDpi == usesHdpi) {
                retValue = (value / 480f) * 800;
            }
            else if (usesDpi == usesXdpi) {
                // Portrait xdpi example: 240 becomes 240 / 480 * 960 = 480.
                retValue = (value / 480f) * 960;
            }
        }

        // As in convertWidth, 0 is returned when no case matched.
        return retValue;
    }

    //Loads a sound from the sounds folder
    //Must set string to fileNameWithExt
    public static Sound getSound(String sndName) {
        // Creates a new Sound on every call rather than reusing a field, so the caller owns it and
        // should dispose it when done; sndName must include the extension, for example
        // ClickSound.mp3.
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + sndName));
    }

    /**
     * Sets folder and design size only when orientationSize is exactly 320, 480, 800 or 960, using
     * the portrait size pairs in every case; any other size leaves usesDpi, assumedWidth and
     * assumedHeight as they were.
     */
    public static void loadDefaults() {
        System.out.println("No valid DPI, using default.");
        if (orientationSize == 320) {
            assumedWidth = 240;
            assumedHeight = 320;
            usesDpi = usesLdpi;
        }
        else if (orientationSize == 480) {
            assumedWidth = 320;
            assumedHeight = 480;
            usesDpi = usesMdpi;
        }
        else if (orientationSize == 800) {
            assumedWidth = 480;
            assumedHeight = 800;
            usesDpi = usesHdpi;
        }
        else if (orientationSize == 960) {
            assumedWidth = 640;
            assumedHeight = 960;
            usesDpi = usesXdpi;
        }
    }

    public static void dispose() {


    }


}
