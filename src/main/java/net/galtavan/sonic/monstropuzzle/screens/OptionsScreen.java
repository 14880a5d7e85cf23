/*
 * Shows the options menu on top of LogoScreen: a play button that leads to game.gameModeScreen and
 * a row of language, sound, music and exit buttons that slide up from below. show also asks for a
 * banner, applies the music setting and refreshes game.scheduler when one is set. The sound and
 * music buttons flip their settings in game.config and swap their own drawables to match.
 * fadeOutTo fades the play button, drops the row off screen and switches after 0.15 seconds.
 * Escape, back and the exit button all go to game.mainMenuScreen.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.SkinButton;

public class OptionsScreen extends LogoScreen {
	private ImageButton exitButton, langButton, soundButton, musicButton;
	/**
	 * X positions of the sound and music buttons, chosen per platform in show and reused by
	 * fadeOutTo when sliding them out.
	 */
	private float soundX, musicX;
	private SkinButton playButton;
	/**
	 * Starts true and is cleared on the first exit tap. Nothing in this class sets it back, so
	 * this screen object shows the exit interstitial at most once.
	 */
	private boolean exitArmed = true;

	public OptionsScreen(MonstroGame game) {
		super(game);
	}

	private void fadeOutTo(final Screen screen) {
		game.sounds.playClick();
		playButton.addAction(Actions.fadeOut(0.15f));
		langButton.addAction(Actions.moveTo(162, -180, 0.15f));
		soundButton.addAction(Actions.moveTo(soundX, -180, 0.15f));
		musicButton.addAction(Actions.moveTo(musicX, -180, 0.15f));
		// All four buttons drop from y 432 to -180, below their starting y of -108.
		exitButton.addAction(Actions.moveTo(810, -180, 0.15f));
		background.addAction(Actions.sequence(Actions.delay(0.15f), Actions.run(new Runnable() {
			@Override public void run() {
				game.setScreen(screen);
			}
		})));
	}

	// Escape and the back key both leave the screen
	@Override public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
			fadeOutTo(game.mainMenuScreen);
		}
		return false;
	}

	@Override public void show() {
		super.show();

		game.showBanner();
		game.sounds.updateMusic();

		if (game.scheduler != null) {
			game.scheduler.refresh();
		}

		exitButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_exit_up"), game.skins.getUiSkin().getDrawable("button_exit_down"));
		// Row buttons start below the screen at y -108 and slide up to y 432 over 0.15 seconds.
		exitButton.setPosition(810, -108);
		exitButton.addAction(Actions.moveTo(810, 432, 0.15f));
		exitButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				if(exitArmed) {
					exitArmed = false;
					game.showInterstitial();
				}
				fadeOutTo(game.mainMenuScreen);
			}
		});

		// On iOS the exit button is hidden, and sound and music spread to x 486 and 810, so the
		// row reads 162, 486, 810, spaced 324 apart. Elsewhere it reads 162, 378, 594, 810, spaced
		// 216 apart.
		if(Gdx.app.getType() == Application.ApplicationType.iOS) {
			exitButton.setVisible(false);
			soundX = 486;
			musicX = 810;
		} else {
			soundX = 378;
			musicX = 594;
		}

		langButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_lang_up"), game.skins.getUiSkin().getDrawable("button_lang_down"));
		langButton.setPosition(162, -108);
		langButton.addAction(Actions.moveTo(162, 432, 0.15f));
		langButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				fadeOutTo(game.languageScreen);
			}
		});

		// The up drawable shows the current state and the down drawable the opposite one, so
		// pressing shows the state a tap will switch to.
		soundButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "on" : "off")),
				game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "off" : "on")));
		soundButton.setPosition(soundX, -108);
		soundButton.addAction(Actions.moveTo(soundX, 432, 0.15f));
		soundButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				// The setting flips before the click is played, whereas the music handler plays
				// the click first.
				game.config.setSoundOn(!game.config.isSoundOn());
				game.sounds.playClick();
				// The style's drawables are replaced in place so the button matches the new
				// setting without being rebuilt.
				soundButton.getStyle().imageUp = game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "on" : "off"));
				soundButton.getStyle().imageDown = game.skins.getUiSkin().getDrawable("button_sound_" + (game.config.isSoundOn() ? "off" : "on"));
			}
		});

		musicButton = new ImageButton(game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "on" : "off")),
				game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "off" : "on")));
		musicButton.setPosition(musicX, -108);
		musicButton.addAction(Actions.moveTo(musicX, 432, 0.15f));
		musicButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				game.sounds.playClick();
				game.config.setMusicOn(!game.config.isMusicOn());
				// updateMusic is called after the flip, as show also does on entry.
				game.sounds.updateMusic();
				musicButton.getStyle().imageUp = game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "on" : "off"));
				musicButton.getStyle().imageDown = game.skins.getUiSkin().getDrawable("button_music_" + (game.config.isMusicOn() ? "off" : "on"));
			}
		});

		playButton = new SkinButton(game.skins.getUiSkin(), "button_play");
		playButton.setPosition(353, 750);
		playButton.setVisible(false);
		// Alpha is set to 0 before the button is made visible, so it fades in without a frame at
		// full opacity.
		playButton.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.15f)));
		playButton.setChecked(false);
		playButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				fadeOutTo(game.gameModeScreen);
			}
		});

		stage.getActors().addAll(langButton, playButton, soundButton, musicButton, exitButton);
	}
}
