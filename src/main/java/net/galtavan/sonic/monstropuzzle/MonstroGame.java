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
	public SkinManager renderer;
	public TileSpawner pauseMenu;
	public SoundManager hudOverlay;
	public OptionsScreen sound;
	public ConfigLoader config;
	public BoardBuilder timer;
	public BaseStrings resources;
	public Styles hud;
	public GameScreen gameOver;
	public MainMenuScreen levels;
	public GameModeScreen input;
	public InfoScreen save;
	public LevelSelectScreen progress;
	public int selected=0;
	public ParticleManager[] characters=new ParticleManager[10];
	public TextSource adTracker;
	private Lifecycle adController;
	public Refreshable scheduler;

	/**
	 * Interstitials map to stop() and banners map to start(). Both calls do nothing when no
	 * controller was set.
	 */
	public void showInterstitial(){
		if(adController != null)
			adController.stop();
	}

	void setAdController(Lifecycle adController){
		this.adController = adController;
	}

	public void setScheduler(Refreshable scheduler){
		this.scheduler = scheduler;
	}

	public void showBanner(){
	    if(adController != null)
	    	adController.start();
	}

	@Override
	public void create () {
		// Fixed 1080x1920 portrait world. FitViewport keeps this aspect ratio and letterboxes on
		// other screens.
		OrthographicCamera camera = new OrthographicCamera(1080	,1920);
		camera.setToOrtho(false, 1080, 1920);
		assets=new Assets();
		renderer=new SkinManager(this);
		hudOverlay=new SoundManager(this);
		timer=new BoardBuilder(this);
		viewport = new FitViewport(camera.viewportWidth, camera.viewportHeight, camera);
		hud=new Styles(this);
		pauseMenu=new TileSpawner(this);
		config=new ConfigLoader(this);
		// Must come after ConfigLoader, because the strings are read from it.
		resources=config.getStrings();
		sound=new OptionsScreen(this);
		levels=new MainMenuScreen(this);
		gameOver=new GameScreen(this);
		input=new GameModeScreen(this);
		save=new InfoScreen(this);
		progress=new LevelSelectScreen(this);

		this.batch = new SpriteBatch();
		// The projection is taken once here from the camera.
		this.batch.setProjectionMatrix(camera.combined);

		// Creates one ParticleManager per slot, each given its index 0 to 9, filling the fixed
		// array.
		for(int i=0;i<10;i++)
			characters[i]=new ParticleManager(this,i);

		this.setScreen(new LoadingScreen(this));
	}

	@Override
	public void dispose () {
		// super.dispose() hides the current screen before the shared assets below are released.
		super.dispose();
		assets.dispose();
		// Only objects that report they were loaded or shown are disposed, so ones that were never
		// used are skipped.
		if(renderer.isLoaded()) renderer.dispose();
		if(hudOverlay.isLoaded()) hudOverlay.dispose();
		if(gameOver.isShown()) gameOver.dispose();
		if(sound.isShown()) sound.dispose();
		if(levels.isShown()) levels.dispose();
		if(input.isShown()) input.dispose();
		if(progress.isShown()) progress.dispose();
		if(save.isShown()) save.dispose();
		if(hud.isLoaded()) hud.dispose();
		batch.dispose();
	}
}
