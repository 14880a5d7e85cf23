/*
 * Lists 39 boards as a grid of TileGrid tiles, 3 columns by 13 rows, inside a snapping scroll
 * pane, with a title and a back button. Tapping a tile counts toward an interstitial shown on
 * every third tap. The tap stores the tile's index on game.tileSpawner, shrinks the tile, then
 * switches to game.gameScreen. Back, Escape and the back key return to game.gameModeScreen.
 * fadeOutTo delays each switch by 0.15 seconds through an action on background.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.FitLabel;
import net.galtavan.sonic.monstropuzzle.menu.FitTextButton;
import net.galtavan.sonic.monstropuzzle.menu.SnapScrollPane;
import net.galtavan.sonic.monstropuzzle.menu.TileGrid;

public class LevelSelectScreen extends BaseScreen {
	/**
	 * Rows and columns are 280 apart; 13 rows times 280 gives the 3640-unit board height.
	 */
	private final float tileSpacing = 280, boardHeight = 3640;

	public LevelSelectScreen(MonstroGame game) {
		super(game);
	}

	private void fadeOutTo(final Screen screen) {
		// Waits 0.15 seconds, the length of the tile shrink, before switching screens.
		background.addAction(Actions.sequence(Actions.delay(0.15f), Actions.run(new Runnable() {
			@Override public void run() {
				game.setScreen(screen);
			}
		})));
	}

	private void goBack() {
		game.sounds.playClick();
		fadeOutTo(game.gameModeScreen);
	}

	// Escape and the back key both leave the screen
	@Override public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
			goBack();
		}
		return false;
	}

	@Override public void show() {
		super.show();

		Group tileGroup = new Group();
		tileGroup.setBounds(0, 0, 840, boardHeight);
		TileGrid[] tiles = new TileGrid[39];

		// n counts boards across both loops, so row i, column j gets index 3i + j, from 0 to 38.
		for (int i = 0, n = 0; i < 13; ++i) {
			for (int j = 0; j < 3; ++j) {
				tiles[j] = new TileGrid(game.skins, game.config.getLevelState(n), n);
				// Row 0 sits at the top: y is 3424 for i = 0 and 3424 - 12*280 = 64 for the last
				// row, while x is 32, 312 or 592.
				tiles[j].setPosition(j * tileSpacing + 32, 3424 - i * tileSpacing);
				tiles[j].setOrigin(108, 108);

				tiles[j].addListener(new ClickListener() {
					@Override public void clicked(InputEvent event, float x, float y) {
						++game.boardClicks;
						// boardClicks is kept on game, so the count carries across visits; it
						// resets to 0 each time the third tap shows the interstitial.
						if (game.boardClicks == 3) {
							game.boardClicks = 0;
							game.showInterstitial();
						}
						game.sounds.playClick();
						// The index is read from the tapped actor, because n keeps changing in the
						// loop and cannot identify the tile later.
						game.tileSpawner.setBoardIndex(((TileGrid) event.getListenerActor()).getIndex());
						event.getListenerActor().addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.15f), Actions.run(new Runnable() {
							@Override public void run() {
								fadeOutTo(game.gameScreen);
							}
						})));
					}
				});

				tileGroup.addActor(tiles[j]);
				++n;
			}
		}

		FitTextButton backButton = new FitTextButton(game.strings.backText(), game.styles.getSmallButtonStyle(), false);
		backButton.addAction(Actions.alpha(0.5f));
		backButton.setBounds(108, 275, 864, 108);
		backButton.fitTextToWidth();
		backButton.addListener(new ClickListener() {
			@Override public void clicked(InputEvent event, float x, float y) {
				goBack();
			}
		});

		FitLabel titleLabel = new FitLabel(game.strings.selectBoardText(), game.styles.getTitleLabelStyle());
		titleLabel.setBounds(108, 1400, 864, 108);
		titleLabel.setAlignment(Align.center);
		titleLabel.fitTextToWidth();

		stage.getActors().addAll(backButton, titleLabel);

		SnapScrollPane scrollPane = new SnapScrollPane(tileGroup, 11, tileSpacing, 0);
		// The 840-unit-high window shows three 280-unit rows at a time.
		scrollPane.setBounds(120, 475, 840, 840);
		stage.addActor(scrollPane);
	}
}
