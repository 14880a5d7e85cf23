/*
 * Root libGDX Game that owns the shared managers, screens, sprite batch and viewport as public
 * fields, which other classes reach through the game reference. create builds them in order and
 * opens a loading screen; dispose releases only those that report being loaded or shown. Ads and
 * reminder scheduling go to platform objects set before create runs, so the game holds no Android
 * code.
 */
package net.galtavan.sonic.monstropuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;

import net.galtavan.sonic.monstropuzzle.assets.Assets;
import net.galtavan.sonic.monstropuzzle.assets.BoardBuilder;
import net.galtavan.sonic.monstropuzzle.assets.ConfigLoader;
import net.galtavan.sonic.monstropuzzle.assets.ParticleManager;
import net.galtavan.sonic.monstropuzzle.assets.SkinManager;
import net.galtavan.sonic.monstropuzzle.assets.SoundManager;
import net.galtavan.sonic.monstropuzzle.assets.Styles;
import net.galtavan.sonic.monstropuzzle.assets.TileSpawner;
import net.galtavan.sonic.monstropuzzle.contract.Lifecycle;
import net.galtavan.sonic.monstropuzzle.contract.Refreshable;
import net.galtavan.sonic.monstropuzzle.contract.TextSource;
import net.galtavan.sonic.monstropuzzle.locale.BaseStrings;
import net.galtavan.sonic.monstropuzzle.screens.GameModeScreen;
import net.galtavan.sonic.monstropuzzle.screens.GameScreen;
import net.galtavan.sonic.monstropuzzle.screens.InfoScreen;
import net.galtavan.sonic.monstropuzzle.screens.LevelSelectScreen;
import net.galtavan.sonic.monstropuzzle.screens.LoadingScreen;
import net.galtavan.sonic.monstropuzzle.screens.MainMenuScreen;
import net.galtavan.sonic.monstropuzzle.screens.OptionsScreen;

public class MonstroGame extends Game {
	public Assets assets;
	public FitViewport viewport;
	public SpriteBatch batch;
	public SkinManager skins;
	public TileSpawner tileSpawner;
	public SoundManager sounds;
	public OptionsScreen optionsScreen;
	public ConfigLoader config;
	public BoardBuilder boardBuilder;
	public BaseStrings strings;
	public Styles styles;
	public GameScreen gameScreen;
	public MainMenuScreen mainMenuScreen;
	public GameModeScreen gameModeScreen;
	public InfoScreen languageScreen;
	public LevelSelectScreen levelSelectScreen;
	public int boardClicks=0;
	/**
	 * Ten managers, each built in create with its index 0 to 9.
	 */
	public ParticleManager[] particles=new ParticleManager[10];
	public TextSource adTracker;
	private Lifecycle adController;
	public Refreshable scheduler;

	/**
	 * Both calls do nothing when no controller was set.
	 */
	public void showInterstitial(){
		if(adController != null)
			adController.showInterstitial();
	}

	/**
	 * Package-private; AndroidLauncher sets it before the game view is created.
	 */
	void setAdController(Lifecycle adController){
		this.adController = adController;
	}

	/**
	 * Stored in a public field, so other classes call the scheduler directly.
	 */
	public void setScheduler(Refreshable scheduler){
		this.scheduler = scheduler;
	}

	public void showBanner(){
	    if(adController != null)
	    	adController.showBanner();
	}

	@Override
	public void create () {
		// The world is 1080 by 1920 units in portrait; setToOrtho(false) puts the origin at the
		// bottom-left with y up and centres the camera at (540, 960).
		OrthographicCamera camera = new OrthographicCamera(1080	,1920);
		camera.setToOrtho(false, 1080, 1920);
		assets=new Assets();
		skins=new SkinManager(this);
		sounds=new SoundManager(this);
		boardBuilder=new BoardBuilder(this);
		// FitViewport keeps the 1080:1920 aspect ratio when scaling and fills any spare screen
		// area with bars.
		viewport = new FitViewport(camera.viewportWidth, camera.viewportHeight, camera);
		styles=new Styles(this);
		tileSpawner=new TileSpawner(this);
		config=new ConfigLoader(this);
		// Strings are read from the config before any screen is constructed.
		strings=config.getStrings();
		optionsScreen=new OptionsScreen(this);
		mainMenuScreen=new MainMenuScreen(this);
		gameScreen=new GameScreen(this);
		gameModeScreen=new GameModeScreen(this);
		languageScreen=new InfoScreen(this);
		levelSelectScreen=new LevelSelectScreen(this);

		this.batch = new SpriteBatch();
		// The matrix is copied at this point, so later camera moves would need it set again.
		this.batch.setProjectionMatrix(camera.combined);

		for(int i=0;i<10;i++)
			particles[i]=new ParticleManager(this,i);

		// The other screens are only built here; the loading screen is the first one shown.
		this.setScreen(new LoadingScreen(this));
	}

	@Override
	public void dispose () {
		// Game.dispose only hides the current screen, so each screen that was shown is disposed
		// below.
		super.dispose();
		assets.dispose();
		if(skins.isLoaded()) skins.dispose();
		if(sounds.isLoaded()) sounds.dispose();
		if(gameScreen.isShown()) gameScreen.dispose();
		if(optionsScreen.isShown()) optionsScreen.dispose();
		if(mainMenuScreen.isShown()) mainMenuScreen.dispose();
		if(gameModeScreen.isShown()) gameModeScreen.dispose();
		if(levelSelectScreen.isShown()) levelSelectScreen.dispose();
		if(languageScreen.isShown()) languageScreen.dispose();
		if(styles.isLoaded()) styles.dispose();
		batch.dispose();
	}
}
