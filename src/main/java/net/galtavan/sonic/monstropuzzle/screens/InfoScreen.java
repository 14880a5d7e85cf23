package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.FitTextButton;
import net.galtavan.sonic.monstropuzzle.menu.LanguageList;

/**
 * Language chooser. The panel slides in from x 1080 to x 108 over 0.15 s.
 */
public class InfoScreen extends BaseScreen {
	private FitTextButton closeButton;
	private LanguageList dialogPanel;

	public InfoScreen(MonstroGame game) {
		super(game);
	}

	/**
	 * The panel slides off to the right while the back button slides off the left edge (x −216,
	 * its own width). The switch fires when the button's move ends.
	 */
	private void closeScreen() {
		game.sounds.playClick();

		dialogPanel.addAction(Actions.moveTo(1080, 200, 0.15f));
		closeButton.addAction(Actions.sequence(Actions.moveTo(-216, 850, 0.15f), Actions.run(new Runnable() {
			@Override public void run() {
				game.optionsScreen.animateIn = false;
				game.setScreen(game.optionsScreen);
			}
		})));
	}

	/**
	 * Reloads the sounds and re-fits the back label to the current text.
	 */
	public void refresh() {
		game.sounds.load();
		closeButton.setText(game.strings.backText());
		closeButton.fitTextToWidth();
	}

	// Escape and the back key both leave the screen
	@Override public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
			closeScreen();
		}
		return false;
	}

	@Override public void show() {
		super.show();

		dialogPanel = new LanguageList(game);
		dialogPanel.setPosition(1080, 200);
		dialogPanel.addAction(Actions.moveTo(108, 200, 0.15f));
		// Picking a language leaves the screen just as the back button does.
		dialogPanel.setOnSelect(new Runnable() {
			@Override public void run() {
				closeScreen();
			}
		});
		stage.addActor(dialogPanel);


		closeButton = new FitTextButton(game.strings.backText(), game.styles.getSmallButtonStyle(), false);
		closeButton.addAction(Actions.alpha(0.5f));
		closeButton.setBounds(54, 850, 216, 108);
		closeButton.fitTextToWidth();
		closeButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				closeScreen();
			}
		});

		stage.addActor(closeButton);
	}
}
