/*
 * Shows the game-mode menu: a title, a text button and an icon button for each of the classic and
 * three-in-row modes, and a back button. Each mode's text button and icon run the same handler,
 * which sets the mode on game.tileSpawner and then fades to game.levelSelectScreen. Back, Escape
 * and the back key return to game.optionsScreen. show builds every widget anew and fades it in
 * over 0.15 seconds. fadeOutTo fades them all out before switching, so it can only run after show
 * has created them.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.menu.FitLabel;
import net.galtavan.sonic.monstropuzzle.menu.FitTextButton;

public class GameModeScreen extends BaseScreen {
	/**
	 * Created in show and read by fadeOutTo; they are null until show has run.
	 */
	private FitTextButton classicButton, backButton, threeInRowButton;
	private FitLabel titleLabel;
	private ImageButton classicIcon, threeInRowIcon;

	public GameModeScreen(MonstroGame game) {
		super(game);
	}

	/**
	 * Plays a click and fades every widget out over 0.15 seconds. Only the title's fade is
	 * followed by the screen switch. Because all the fades share one duration, setScreen runs once
	 * per call, after every widget has faded.
	 */
	private void fadeOutTo(final Screen screen) {
		game.sounds.playClick();
		classicButton.addAction(Actions.fadeOut(0.15f));
		classicIcon.addAction(Actions.fadeOut(0.15f));
		threeInRowButton.addAction(Actions.fadeOut(0.15f));
		threeInRowIcon.addAction(Actions.fadeOut(0.15f));
		backButton.addAction(Actions.fadeOut(0.15f));
		titleLabel.addAction(Actions.sequence(Actions.fadeOut(0.15f), Actions.run(new Runnable() {
			@Override public void run() {
				game.setScreen(screen);
			}
		})));
	}

	private void goBack() {
		// animateIn on game.optionsScreen is cleared before switching to it. InfoScreen does the same on
		// its way back.
		game.optionsScreen.animateIn = false;
		fadeOutTo(game.optionsScreen);
	}

	// Escape and the back key both leave the screen
	@Override public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
			goBack();
		}
		// Returns false, so the key is not reported as handled even when it leaves the screen.
		return false;
	}

	@Override public void show() {
		super.show();

		titleLabel = new FitLabel(game.strings.gameModeText(), game.styles.getLightLabelStyle(), false);
		// The title spans x 108 to 972, the same width the back button uses below.
		titleLabel.setBounds(108, 1264, 864, 162);
		titleLabel.fitTextToWidth();
		titleLabel.setAlignment(Align.center);

		classicButton = new FitTextButton(game.strings.classicText(), game.styles.getLightButtonStyle(), false);
		// Each mode row pairs an icon at x 270 with a text button at x 540; the classic row sits
		// at y 1000 and the three-in-row row 275 lower, at y 725.
		classicButton.setBounds(540, 1000, 432, 162);
		classicButton.fitTextToWidth();
		classicButton.getLabel().setAlignment(Align.left);
		classicButton.setChecked(false);
		classicButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				// The mode is stored at click time, before the fade starts and before the next
				// screen is shown.
				game.tileSpawner.setMode(GameMode.CLASSIC);
				fadeOutTo(game.levelSelectScreen);
			}
		});

		classicIcon = new ImageButton(game.skins.getUiSkin().getDrawable("button_game_mode_classic_up"),
				game.skins.getUiSkin().getDrawable("button_game_mode_classic_down"));
		classicIcon.setPosition(270, 1000);
		// The icon repeats the text button's handler, so tapping either one selects the classic
		// mode.
		classicIcon.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				game.tileSpawner.setMode(GameMode.CLASSIC);
				fadeOutTo(game.levelSelectScreen);
			}
		});

		threeInRowButton = new FitTextButton(game.strings.threeInRowText(), game.styles.getLightButtonStyle(), false);
		threeInRowButton.setBounds(540, 725, 432, 162);
		threeInRowButton.fitTextToWidth();
		threeInRowButton.getLabel().setAlignment(Align.left);
		threeInRowButton.setChecked(false);
		threeInRowButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				game.tileSpawner.setMode(GameMode.THREE_IN_ROW);
				fadeOutTo(game.levelSelectScreen);
			}
		});

		threeInRowIcon = new ImageButton(game.skins.getUiSkin().getDrawable("button_game_mode_3inrow_up"),
				game.skins.getUiSkin().getDrawable("button_game_mode_3inrow_down"));
		threeInRowIcon.setPosition(270, 725);
		// As with classic, tapping the icon does the same as its text button.
		threeInRowIcon.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				game.tileSpawner.setMode(GameMode.THREE_IN_ROW);
				fadeOutTo(game.levelSelectScreen);
			}
		});

		backButton = new FitTextButton(game.strings.backText(), game.styles.getSmallButtonStyle(), false);
		// The back button is drawn at half opacity; its fade-in below also stops at 0.5 rather
		// than 1.
		backButton.addAction(Actions.alpha(0.5f));
		backButton.setBounds(108, 500, 864, 108);
		backButton.fitTextToWidth();
		backButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				goBack();
			}
		});

		// Each widget is set transparent, made visible and faded in over 0.15 seconds, which
		// matches the fade-out time in fadeOutTo.
		titleLabel.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		classicButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		classicIcon.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		threeInRowButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		threeInRowIcon.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		backButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(0.5f, 0.15f)));

		// Stage actors draw in list order, so the background is added first to sit beneath
		// everything else.
		stage.getActors().addAll(background, titleLabel, classicButton, threeInRowButton, classicIcon, threeInRowIcon, backButton);
	}
}
