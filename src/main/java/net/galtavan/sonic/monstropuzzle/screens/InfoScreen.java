/*
 * Shows a language list that slides in from the right, plus a small back button. Picking a
 * language, tapping back, Escape and the back key all run closeScreen. closeScreen slides both
 * widgets out; once the back button's move ends, it clears game.optionsScreen.animateIn and
 * switches to game.optionsScreen. refresh reloads the sounds and relabels the back button, so it
 * needs show to have created that button first.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.FitTextButton;
import net.galtavan.sonic.monstropuzzle.menu.LanguageList;

public class InfoScreen extends BaseScreen {
	private FitTextButton backButton;
	private LanguageList languageList;

	public InfoScreen(MonstroGame game) {
		super(game);
	}

	private void closeScreen() {
		game.sounds.playClick();

		// The list returns to x 1080, where show placed it. The back button moves to x -216,
		// exactly its own width past the left edge, so it ends fully off screen.
		languageList.addAction(Actions.moveTo(1080, 200, 0.15f));
		backButton.addAction(Actions.sequence(Actions.moveTo(-216, 850, 0.15f), Actions.run(new Runnable() {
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
		backButton.setText(game.strings.backText());
		backButton.fitTextToWidth();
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

		languageList = new LanguageList(game);
		languageList.setPosition(1080, 200);
		// Slides in from x 1080 to x 108 over 0.15 seconds, the same time closeScreen uses to
		// slide it back.
		languageList.addAction(Actions.moveTo(108, 200, 0.15f));
		languageList.setOnSelect(new Runnable() {
			@Override public void run() {
				closeScreen();
			}
		});
		stage.addActor(languageList);


		backButton = new FitTextButton(game.strings.backText(), game.styles.getSmallButtonStyle(), false);
		backButton.addAction(Actions.alpha(0.5f));
		backButton.setBounds(54, 850, 216, 108);
		backButton.fitTextToWidth();
		backButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				closeScreen();
			}
		});

		stage.addActor(backButton);
	}
}
