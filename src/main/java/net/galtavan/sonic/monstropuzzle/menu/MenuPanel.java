/*
 * Builds a pause overlay in a 1080 by 1920 layout space and runs its show and hide animations as
 * scene2d actions. Callers attach resume and main-menu handlers and then call fadeIn and fadeOut.
 * isShown turns true only after a fade-in has finished, and false again once a fade-out ends. The
 * rate, sound and music controls handle their own taps.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.Colors;

/**
 * Pause menu overlay: a tinted full-screen backdrop, logo, three text buttons, sound and music
 * toggles and a looping sparkle. It owns the backdrop pixmap and texture and frees them in
 * dispose().
 */
public class MenuPanel extends Group implements Disposable {

	/**
	 * A single 0.3 s duration for every fade and for the slide-in of the sound and music buttons.
	 */
	private final float fadeDuration = 0.3f;

	private MonstroGame game;
	private Pixmap pixmap;
	private Texture texture;
	private Image background;
    private Image logo;
	private FitTextButton mainMenuButton;
	private FitTextButton resumeButton;

    private FitTextButton rateButton;
    private AnimatedImage sparkle;

	private ImageButton soundButton;
	private ImageButton musicButton;

	/**
	 * Set only by the run actions at the end of the backdrop fades, so it changes one fadeDuration
	 * after each fade starts.
	 */
	private boolean shown;

	public MenuPanel (MonstroGame game) {
		this.game = game;

		// A one-pixel texture in the backdrop colour, which setSize stretches over the whole
		// layout; it starts fully transparent.
		pixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
		pixmap.setColor(Colors.BACKGROUND);
		pixmap.drawPixel(0, 0);
		texture = new Texture(pixmap);

		background = new Image(texture);
		background.setSize(1080, 1920);
		background.addAction(Actions.alpha(0));

        logo = new Image(game.skins.getUiSkin().getDrawable("menu_logo_top"));
		logo.setTouchable(Touchable.disabled);
		logo.setPosition(108, 1520);

		mainMenuButton = new FitTextButton(game.strings.mainMenuText(), game.styles.getButtonStyle(), false);
		mainMenuButton.setBounds(108, 1200, 864, 216);
		mainMenuButton.fitTextToWidth();
		// Stays hidden until fadeIn, which first zeroes its alpha and then makes it visible.
		mainMenuButton.setVisible(false);
        mainMenuButton.setChecked(false);

		resumeButton = new FitTextButton(game.strings.resumeText(), game.styles.getButtonStyle(), false);
		resumeButton.setBounds(108, 950, 864, 216);
		resumeButton.fitTextToWidth();
		resumeButton.setVisible(false);
        resumeButton.setChecked(false);

        rateButton = new FitTextButton(game.strings.rateAppText(), game.styles.getButtonStyle(), false);
        rateButton.setBounds(162, 700, 864, 216);
        rateButton.fitTextToWidth();
        rateButton.setVisible(false);
        rateButton.setChecked(false);
        rateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();
                // Opens this app's store page through the platform's URI handler.
                Gdx.net.openURI("market://details?id=net.galtavan.sonic.monstropuzzle");
            }
        });

        // The frames are every region of the star atlas, 0.08 s each, played forward and then back
        // in a loop.
        sparkle = new AnimatedImage(new Animation(0.08f, game.skins.getStarSkin().getAtlas().getRegions(),
                Animation.PlayMode.LOOP_PINGPONG), true);
        // The x position depends on the rate button's preferred width; e.g. a preferred width of
        // 400 gives x = 216.
        sparkle.setPosition(416 - rateButton.getPrefWidth() / 2f, 750);

		// The up image shows the current setting and the down image shows the opposite one, so a
		// press previews what the tap will switch to.
		soundButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "on" : "off")),
				game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "off" : "on")));

		// Starts below the layout at y = -108 and slides up to 432. The action is added here, so
		// it plays once from the panel's first act and not on each fadeIn.
		soundButton.setPosition(378, -108);
		soundButton.addAction(Actions.moveTo(378, 432, fadeDuration));
		soundButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
                // The setting is flipped first, so the drawables below are read from the new
                // value.
                game.config.setSoundOn(!game.config.isSoundOn());
                game.sounds.playClick();

                soundButton.getStyle().imageUp = game.skins.getUiSkin().getDrawable(
						"button_sound_" + (game.config.isSoundOn() ? "on" : "off"));
                soundButton.getStyle().imageDown = game.skins.getUiSkin().getDrawable(
						"button_sound_" + (game.config.isSoundOn() ? "off" : "on"));
			}
		});

		musicButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "on" : "off")),
				game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "off" : "on")));
		musicButton.setPosition(594, -108);
		musicButton.addAction(Actions.moveTo(594, 432, fadeDuration));
		musicButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();
                // Unlike the sound button, this plays the click before the flip; updateMusic then
                // applies the new music setting.
                game.config.setMusicOn(!game.config.isMusicOn());
                game.sounds.updateMusic();

                musicButton.getStyle().imageUp = game.skins.getUiSkin().getDrawable(
						"button_music_" + (game.config.isMusicOn() ? "on" : "off"));
                musicButton.getStyle().imageDown = game.skins.getUiSkin().getDrawable(
						"button_music_" + (game.config.isMusicOn() ? "off" : "on"));
			}
		});

		// This order sets both drawing and hit order. The backdrop is drawn first and tested last,
		// so it only gets taps that miss the other children. The sparkle draws on top of the rate
		// button.
		getChildren().addAll(background, logo, mainMenuButton, resumeButton, rateButton, musicButton, soundButton, sparkle);
	}

	public void fadeIn () {
		// alpha(0) runs before visible(true), so a button never shows at a leftover opacity before
		// it fades in.
		mainMenuButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeDuration)));
		resumeButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeDuration)));
        rateButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(fadeDuration)));

		logo.addAction(Actions.fadeIn(fadeDuration));

		// The backdrop stops at 0.93 alpha, and shown turns true only when that fade ends.
		background.addAction(Actions.sequence(
				Actions.alpha(0.93f, fadeDuration),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						shown = true;
					}
				})
		));
	}

	/**
	 * The same listener goes on the resume button and the backdrop, so a tap on either triggers
	 * it.
	 */
	public void addResumeListener (ClickListener clickListener) {
		resumeButton.addListener(clickListener);
		background.addListener(clickListener);
	}

	public void fadeOut () {
		// Each button is hidden after its fade, so it no longer takes taps. The logo and the
		// backdrop only fade.
		mainMenuButton.addAction(Actions.sequence(Actions.fadeOut(fadeDuration), Actions.visible(false)));
		resumeButton.addAction(Actions.sequence(Actions.fadeOut(fadeDuration), Actions.visible(false)));
        rateButton.addAction(Actions.sequence(Actions.fadeOut(fadeDuration), Actions.visible(false)));

        logo.addAction(Actions.fadeOut(fadeDuration));

		background.addAction(Actions.sequence(
				Actions.fadeOut(fadeDuration),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						shown = false;
					}
				})
		));
	}

	public void addMainMenuListener (ClickListener clickListener) {
		mainMenuButton.addListener(clickListener);
	}

	public boolean isShown () {
		return shown;
	}

	@Override
	public void dispose() {
		// The texture was built from the pixmap, and both are freed here, so the panel must not be
		// drawn afterwards.
		pixmap.dispose();
		texture.dispose();
	}
}
