/*
 * Runs one puzzle session. show builds the board, three piece slots, the score row, two buttons,
 * and hidden pause and game-over panels, and it either restores the saved game or starts a new one
 * according to continueGame. Every touch clears the hint and cancels the idle timer, and each
 * release re-arms it, so board.showHint runs only after idleDelay seconds without touch. render
 * copies the score and game-over state from game.tileSpawner into the UI each frame. Leaving
 * either saves the board and slots through game.config or clears the save, and transitionTo
 * animates the tiles away before it switches screens or rebuilds this one.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Timer;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.AnimatedMenuButton;
import net.galtavan.sonic.monstropuzzle.menu.Board;
import net.galtavan.sonic.monstropuzzle.menu.CountingLabel;
import net.galtavan.sonic.monstropuzzle.menu.FitLabel;
import net.galtavan.sonic.monstropuzzle.menu.GameOverPanel;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;
import net.galtavan.sonic.monstropuzzle.menu.MenuPanel;
import net.galtavan.sonic.monstropuzzle.menu.SkinButton;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

public class GameScreen extends BaseScreen {
    private Board board;

    private CountingLabel scoreLabel;
    private SkinButton shuffleButton;
    private AnimatedMenuButton menuButton;

    private GameOverPanel gameOverPanel;
    private MenuPanel pauseMenu;
    private Image topScoreImage;
    private FitLabel topScoreLabel;

    private Group pieceGroup;

    /**
     * Score last sent to the label; render compares against it so setTarget runs only when the
     * score changes.
     */
    private long lastScore;
    /**
     * Keeps render's game-over handling to a single run per show.
     */
    private boolean finished;
    private Json json;

    /**
     * Buffer reused by saveState, indexed [y][x] like the board's tiles.
     */
    private int savedBoard[][] = new int[10][10];
    /**
     * One row per piece slot, rebuilt on each save.
     */
    private int slotData[][];

    private Timer timer;
    private Timer.Task hintTask;
    /**
     * True means the next show restores the saved game. Shuffle and play-again set it to false,
     * and leaveBoard sets it back to true.
     */
    private boolean continueGame = true;
    /**
     * Seconds without touch before the idle task calls board.showHint.
     */
    private final float idleDelay = 8f;

    /**
     * Shrinks and fades every tile. Empty tiles go first in a diagonal wave ordered by x+y, and
     * occupied tiles follow one by one in random order. Only after the last occupied tile finishes
     * does it switch to screen, or call show() to rebuild this screen when screen is null.
     */
    private void transitionTo(final Screen screen) {
        final Array<HintTile> occupied = new Array<HintTile>();
        float offset = 0;
        for (int y = 0; y < 10; y++)
            for (int x = 0; x < 10; x++) {
                if (board.getTiles()[y][x].getValue() == 0) {
                    // offset ends as the delay of the last empty tile in row-by-row scan order,
                    // and the occupied tiles' delays start from it. Example: if that tile is at x
                    // 9, y 9, offset is 18/75 = 0.24 s.
                    offset = (x + y) / 75f;
                    board.getTiles()[y][x]
                            .addAction(Actions.sequence(Actions.delay(offset),
                                    Actions.parallel(Actions.scaleTo(0, 0, .15f),
                                            Actions.fadeOut(.15f))));
                } else {
                    occupied.add(board.getTiles()[y][x]);
                }
            }


        if (occupied.size > 0) {
            occupied.shuffle();

            for (int i = 0; i < occupied.size - 1; i++)
                occupied.get(i)
                        .addAction(Actions.sequence(Actions.delay(i / 75f + offset),
                                Actions.parallel(Actions.scaleTo(0, 0, .15f),
                                        Actions.fadeOut(.15f))));

            // The last tile waits one step beyond the others, and the switch runs in the same
            // sequence after its 0.15 s fade. Example: offset 0.24 with three occupied tiles gives
            // delays 0.24, 0.253 and 0.28, so the switch runs at 0.43 s.
            occupied.get(occupied.size - 1)
                    .addAction(Actions.sequence(Actions.delay(offset + occupied.size / 75f),
                            Actions.parallel(Actions.scaleTo(0, 0, .15f),
                                    Actions.fadeOut(.15f)),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (screen == null)
                                        show();
                                    else
                                        game.setScreen(screen);
                                }
                            })));
        } else
            background.addAction(Actions.sequence(Actions.delay(offset + .15f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (screen == null)
                                show();
                            else
                                game.setScreen(screen);
                        }
                    })));

        // The score row fades at once, alongside the tile wave; show() builds new labels, so
        // nothing here fades them back in.
        topScoreLabel.addAction(Actions.fadeOut(.15f));
        topScoreImage.addAction(Actions.fadeOut(.15f));
        scoreLabel.addAction(Actions.fadeOut(.15f));
    }

    /**
     * gameOverPanel.hide(next) starts alongside a 0.15 s delay. The panel then fades out and stops
     * taking touches so it does not block the board.
     */
    private void fadeOutThen(final Runnable next) {
        game.sounds.playClick();
        gameOverPanel.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                gameOverPanel.hide(next);
                            }
                        }),

                        Actions.delay(.15f)
                ),
                Actions.sequence(
                        Actions.fadeOut(.15f),
                        Actions.touchable(Touchable.disabled))));
    }

    /**
     * Leaves for the level-select screen and either saves the board and slots or clears the saved
     * game. continueGame goes back to true so the next show restores whatever save is present.
     */
    private void leaveBoard(boolean save) {
        // Stopped first so the idle hint cannot fire during the exit transition or after it, even
        // when a touch re-arms it.
        timer.stop();
        continueGame = true;
        if (save)
            saveState();
        else
            game.config.clearSavedGame();
        transitionTo(game.levelSelectScreen);
    }

    /**
     * Calls pauseMenu.fadeOut() at once, then after 0.15 s fades the panel's own alpha and turns
     * off its touches, so the hidden panel does not block the board.
     */
    private void hidePauseMenu() {
        game.sounds.playClick();

        pauseMenu.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                pauseMenu.fadeOut();
                            }
                        }),

                        Actions.delay(.15f)
                ),
                Actions.sequence(
                        Actions.fadeOut(.15f),
                        Actions.touchable(Touchable.disabled))));
    }

    /**
     * Opening the pause menu clears the hint and cancels the idle timer. The panel becomes
     * touchable during its fade-in, and fadeIn runs after.
     */
    private void togglePause() {
        if (pauseMenu.isShown()) {
            hidePauseMenu();
            return;
        }

        resetHint();

        pauseMenu.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.fadeIn(.15f),
                        Actions.touchable(Touchable.enabled)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        pauseMenu.fadeIn();
                    }
                })));
    }

    /**
     * Any touch or drag clears a shown hint and cancels the queued idle task. Returning false
     * passes the event on to the back-key handler and the stage, so play goes on as usual.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        resetHint();
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        resetHint();
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Re-arms the idle hint only when no task is queued, so several releases schedule it once.
        // An exception from scheduling is printed and dropped, and the event still passes on.
        try {
            if (timer.isEmpty())
                timer.scheduleTask(hintTask, idleDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // During play, Back or Escape toggles the pause menu. After game over, it closes the
        // game-over panel and leaves without saving.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {


            if (!game.tileSpawner.gameOver)
                togglePause();
            else
                fadeOutThen(new Runnable() {
                                @Override
                                public void run() {
                                    leaveBoard(false);
                                }
                            }
                );
        }
        return false;
    }

    /**
     * Writes the tile values and the three slots to game.config as JSON. slotData starts from the
     * same three default rows on every call, so a slot without a piece keeps its default row. Each
     * piece's save data must hold a slot index from 0 to 2 as its second value.
     */
    private void saveState() {
        for (int y = 0; y < 10; y++)
            for (int x = 0; x < 10; x++)
                savedBoard[y][x] = board.getTiles()[y][x].getValue();

        slotData = new int[][] {{-1, -1, 1, 2, 3, 4, 5, 6},
                {-1, -1, 1, 2, 3, 4, 5, 6},
                {-1, -1, 1, 2, 3, 4, 5, 6}};

        // Each piece's data is stored in the row given by its second value
        for (int i = 0; i < pieceGroup.getChildren().size; i++)
            slotData[((Piece) pieceGroup.getChildren().get(i)).getSaveData()[1]] = ((Piece) pieceGroup.getChildren().get(i)).getSaveData();

        game.config.saveGame(json.toJson(savedBoard), json.toJson(slotData));
    }

    /**
     * Saves on every app pause, so a later show with continueGame true can restore the board.
     */
    @Override
    public void pause() {
        saveState();
    }

    @Override
    public void dispose() {
        super.dispose();
        pauseMenu.dispose();
    }

    @Override
    public void render(float delta) {
        if (game.tileSpawner.score != lastScore) {
            scoreLabel.setTarget(game.tileSpawner.score);
            lastScore = game.tileSpawner.score;
        }

        // The finished flag makes this run only once. Clearing the timer drops any queued hint.
        // The panel fades in and becomes touchable before its show() runs.
        if (game.tileSpawner.gameOver && !finished) {
            timer.clear();
            finished = true;
            game.config.onGameOver();
            gameOverPanel.updateScore();
            gameOverPanel.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.fadeIn(.15f),
                            Actions.touchable(Touchable.enabled)
                    ),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            gameOverPanel.show();
                        }
                    })));
            game.sounds.playEnd();
        }

        // Clears the screen and draws the stage, so the particles drawn after it appear on top.
        super.render(delta);

        // Drawn with game.batch after the stage, so the particles appear above every actor.
        game.batch.begin();
        // Exactly ten particle managers are expected in game.particles.
        for (int i = 0; i < 10; i++)
            game.particles[i].draw(delta);
        game.batch.end();
    }

    /**
     * Clears the hint on the board and pieces and drops the queued idle task. The timer keeps
     * running, so touchUp can schedule the task again.
     */
    private void resetHint() {
        board.clearHint(pieceGroup);
        timer.clear();
    }

    @Override
    public void show() {
        // super.show() has already disposed the previous stage and built a new one holding the
        // background.
        super.show();
        // The last show's timer may hold an idle task that a touch re-armed, and its panels hold
        // textures of their own.
        if (timer != null) {
            timer.stop();
            pauseMenu.dispose();
            gameOverPanel.dispose();
        }

        // Runs after a period without touch input
        hintTask = new Timer.Task() {
            @Override
            public void run() {
                board.showHint(pieceGroup);
            }
        };
        json = new Json();
        finished = false;
        timer = new Timer();
        timer.scheduleTask(hintTask, idleDelay);
        // Reset to 0 while the spawner score is set to the saved score further down, so the first
        // render sends a restored score to the label.
        lastScore = 0;
        scoreLabel = new CountingLabel(0, game.styles.getRegularLabelStyle(), false);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setBounds(228, 1625, 624, 154);
        topScoreLabel = new FitLabel(game.config.getTopScoreText(), game.styles.getSmallLightLabelStyle(), false);
        topScoreLabel.setAlignment(Align.center);
        topScoreLabel.setBounds(384, 1775, 312, 108);
        topScoreLabel.fitTextToWidth();
        topScoreLabel.setVisible(false);

        topScoreImage = new Image(game.skins.getUiSkin()
                .getDrawable("image_top_score"));
        // Places the icon to the left of the centred top-score text: x = 396 minus half the text's
        // preferred width, so a text 200 wide gives x 296.
        topScoreImage.setPosition(396 - (topScoreLabel.getPrefWidth() / 2f), 1762);
        topScoreImage.setVisible(false);

        // With no top score the row stays hidden and the score label moves up from y 1625 to 1675.
        // Otherwise both top-score actors fade in from alpha 0.
        if (game.config.getTopScore() == 0)
            scoreLabel.setPosition(228, 1675);
        else {
            topScoreImage.addAction(Actions.sequence(
                    Actions.alpha(0),
                    Actions.visible(true),
                    Actions.fadeIn(.15f)));
            topScoreLabel.addAction(Actions.sequence(
                    Actions.alpha(0),
                    Actions.visible(true),
                    Actions.fadeIn(.15f)));
        }

        shuffleButton = new SkinButton(game.skins.getUiSkin(), "button_game_shuffle");
        shuffleButton.setPosition(918, 1758);
        // Shuffle starts a new game. After the interstitial the scores are zeroed, and
        // continueGame false makes the show() run by transitionTo(null) build a new board instead
        // of restoring the save.
        shuffleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();
                game.showInterstitial();
                resetHint();
                continueGame = false;
                game.tileSpawner.score = 0;
                game.tileSpawner.scoreSinceBonus = 0;
                scoreLabel.reset();
                transitionTo(null);
            }
        });

        menuButton = new AnimatedMenuButton(game);
        menuButton.setPosition(54,
                1758);

        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((AnimatedMenuButton) event.getListenerActor())
                        .startAnimation(true);
                togglePause();
            }
        });

        // The board is told to start new when continueGame is false, and restoreSlots below
        // receives the same flag.
        board = new Board(game, !continueGame);
        board.setPosition(0, 520);
        stage.addActor(board);

        // Three slot backgrounds at x 57, 398 and 739, spaced 341 apart.
        for (int i = 0; i < 3; i++) {
            Image placeImage = new Image(game.skins.getUiSkin()
                    .getDrawable("figure_place"));
            placeImage.setPosition(57 + i * 341, 180);
            stage.addActor(placeImage);
        }

        pieceGroup = new Group();
        game.tileSpawner.restoreSlots(pieceGroup, board, continueGame);

        stage.addActor(pieceGroup);

        // A continued game takes its score from config. gameOver is cleared so render's check
        // starts fresh for this show.
        game.tileSpawner.score = continueGame ? game.config.getSavedScore() : 0;
        game.tileSpawner.gameOver = false;

        // Added after the board and pieces so the score row and buttons draw above them; the
        // panels added later draw above everything.
        stage.getActors().addAll(scoreLabel,
                topScoreLabel,
                topScoreImage,
                shuffleButton,
                menuButton);

        // The menu stays in the stage at alpha 0 with touches off until togglePause fades it in
        // and turns touches on.
        pauseMenu = new MenuPanel(game);
        pauseMenu.setVisible(false);
        pauseMenu.setTouchable(Touchable.disabled);
        pauseMenu.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.visible(true)));
        // Resume reverses the menu button's animation and hides the panel.
        pauseMenu.addResumeListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                menuButton.startAnimation(false);
                hidePauseMenu();
            }
        });
        // Closes the menu, then, once the fade ends, saves and leaves for game.levelSelectScreen.
        pauseMenu.addMainMenuListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.sounds.playClick();
                pauseMenu.addAction(Actions.sequence(
                        Actions.parallel(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        menuButton.startAnimation(false);
                                        hidePauseMenu();
                                    }
                                }),

                                Actions.delay(.15f)
                        ),
                        Actions.sequence(
                                Actions.fadeOut(.15f),
                                Actions.touchable(Touchable.disabled),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        leaveBoard(true);
                                    }
                                }))));
            }
        });
        pauseMenu.setTransform(false);

        stage.addActor(pauseMenu);

        gameOverPanel = new GameOverPanel(game);
        gameOverPanel.setVisible(false);
        gameOverPanel.setTouchable(Touchable.disabled);
        // Menu from the game-over panel leaves without saving, so the finished game is not
        // restored later.
        gameOverPanel.addMenuListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    public void run() {
                        leaveBoard(false);
                    }
                });
            }
        });

        // Play again zeroes the scores and rebuilds the board the same way shuffle does, but
        // without the interstitial, once the panel has faded.
        gameOverPanel.addPlayListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    public void run() {
                        continueGame = false;
                        game.tileSpawner.score = 0;
                        game.tileSpawner.scoreSinceBonus = 0;
                        scoreLabel.reset();
                        transitionTo(null);
                    }
                });
            }
        });
        gameOverPanel.addAction(Actions.sequence(Actions.alpha(0),
                Actions.visible(true)));
        stage.addActor(gameOverPanel);
    }

    public GameScreen(MonstroGame game) {
        super(game);
    }
}
