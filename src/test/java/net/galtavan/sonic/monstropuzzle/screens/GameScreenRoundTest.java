/*
 * Checks a round on the game screen end to end: game over and its ways out, saving on leaving or
 * pausing and continuing on return, the pause menu, shuffling, the idle hint and the save format.
 * Tests build a position with setUp, which writes cells, score and slot pieces straight into the
 * live board. state turns a position into a string, so a position saved and later continued can be
 * compared with one equality check. Game objects are read through get or h.run, so the reads
 * happen inside the harness's run. The one harness is closed after every test.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import static net.galtavan.sonic.monstropuzzle.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.galtavan.sonic.monstropuzzle.GameHarness;
import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.assets.TileDragListener;
import net.galtavan.sonic.monstropuzzle.contract.Lifecycle;
import net.galtavan.sonic.monstropuzzle.menu.AnimatedMenuButton;
import net.galtavan.sonic.monstropuzzle.menu.Board;
import net.galtavan.sonic.monstropuzzle.menu.GameOverPanel;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;
import net.galtavan.sonic.monstropuzzle.menu.MenuPanel;
import net.galtavan.sonic.monstropuzzle.menu.SkinButton;
import net.galtavan.sonic.monstropuzzle.menu.TileGrid;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/** Jobs 6 to 10 of a round on the game screen, and the rules its save rests on. */
public class GameScreenRoundTest {
    private GameHarness h = new GameHarness();
    /**
     * g is bound once from h; a test that replaces h must reassign g too.
     */
    private MonstroGame g = h.game;

    @After
    public void close() {
        h.close();
    }

    private Group root() {
        // Root of whichever screen is showing, so searches follow screen changes.
        return ((BaseScreen) h.game.getScreen()).stage.getRoot();
    }

    private <T> T get(java.util.function.Supplier<T> read) {
        // A one-element array carries the value out, since a lambda cannot assign a local; this
        // relies on h.run having run the read before it returns.
        Object[] value = {null};
        h.run(() -> value[0] = read.get());
        @SuppressWarnings("unchecked") T t = (T) value[0];
        return t;
    }

    /** Cells of a board, each -1 blocked, except those given as x, y, value triples. */
    private static int[][] blocked(int... cells) {
        // For example, blocked(0, 0, 0, 1, 1, 3) gives a board of -1 cells except an open 0, 0 and
        // a 3 at 1, 1.
        int[][] grid = new int[10][10];
        for (int[] column : grid) Arrays.fill(column, -1);
        for (int i = 0; i < cells.length; i += 3) grid[cells[i]][cells[i + 1]] = cells[i + 2];
        return grid;
    }

    /** Sets the live board's cells and score, and deals the given shapes (-1 for none) into the slots as TileSpawner does. */
    private void setUp(int[][] cells, long score, int... kinds) {
        h.run(() -> {
            Board board = board();
            Group slots = slots();
            for (int x = 0; x < 10; x++)
                for (int y = 0; y < 10; y++) {
                    board.getTiles()[x][y].setValue(cells[x][y]);
                    board.getTiles()[x][y].setSelected(cells[x][y] != 0);
                }
            // Old slot pieces are removed, so only the given kinds remain.
            slots.clearChildren();
            for (int i = 0; i < kinds.length; i++) {
                // -1 leaves a slot empty; later pieces still take their own slot's x, since x
                // comes from the index i.
                if (kinds[i] < 0) continue;
                Piece piece = g.tileSpawner.createPiece(new float[] {47, 391, 730}[i], 169, kinds[i]);
                piece.setScale(.55f);
                piece.setVisible(true);
                piece.addListener(new TileDragListener(g, board, slots));
                slots.addActor(piece);
            }
            g.tileSpawner.score = score;
        });
    }

    private boolean isTemplate(int index) {
        // True when every cell equals the board's template, as in a fresh round.
        return get(() -> Arrays.deepEquals(g.config.getLevelState(index), values(board().getTiles())));
    }

    private static int[][] values(HintTile[][] tiles) {
        int[][] values = new int[10][10];
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 10; y++) values[x][y] = tiles[x][y].getValue();
        return values;
    }

    private boolean shows(Group group, String text) {
        return get(() -> find(group, Label.class, l -> l.isVisible() && l.getText().toString().equals(text)) != null);
    }

    /** Score, cells, and each slot piece's shape, slot and tile colours. */
    private String state() {
        return get(() -> {
            // Pieces are listed in child order, so equal strings mean score, cells and every
            // piece's kind, slot and colours all came back.
            StringBuilder s = new StringBuilder(g.tileSpawner.score + Arrays.deepToString(values(board().getTiles())));
            for (Actor a : slots().getChildren()) {
                Piece p = (Piece) a;
                s.append(';').append(p.kind).append('@').append(p.getSlot());
                for (HintTile t : p.getTiles()) s.append(',').append(t.getValue());
            }
            return s.toString();
        });
    }

    private void assertFreshRound(int board) {
        assertTrue(isTemplate(board));
        assertEquals(3, (int) get(() -> slots().getChildren().size));
        assertEquals(0, g.tileSpawner.score);
        assertFalse(g.tileSpawner.gameOver);
        assertEquals(board, g.tileSpawner.getBoardIndex());
    }

    /** Opens the game screen on a board, as picking it in board select does. */
    private void open(int board) {
        h.run(() -> {
            g.tileSpawner.setBoardIndex(board);
            g.setScreen(g.gameScreen);
        });
        // The second lets the screen change finish before the board is read.
        h.seconds(1);
    }

    @Test
    public void gameOverShowsScoreThenPlaysAgainOrLeaves() {
        h.toGame(GameMode.CLASSIC, 2);
        // Board 2 gets score 40 and one Single, saved by pause; saved is checked at the very end,
        // after the game overs on board 1.
        setUp(blocked(0, 0, 0, 1, 1, 3), 40, 0);
        h.run(g::pause);
        String saved = state();
        open(1);
        long top = 0;
        for (int exit = 0; exit < 3; exit++) {
            // One open cell: each Single fills it and clears its line for 5; then the Domino fits nowhere.
            long start = new long[] {100, 0, 300}[exit];
            // Single, Single, Domino in slots 0 to 2.
            setUp(blocked(0, 0, 0), start, 0, 0, 1);
            h.run(g::pause);
            for (int i = 0; i < 2; i++) {
                assertFalse(g.tileSpawner.gameOver);
                // After the first drop the second Single is child 0, so child 0 is dropped both
                // times.
                h.drop(get(() -> (Piece) slots().getChild(0)), 0, 0);
            }
            h.until(() -> g.tileSpawner.gameOver, 1);
            h.seconds(1);
            GameOverPanel panel = find(root(), GameOverPanel.class, p -> true);
            String score = String.valueOf(start + 10);
            assertTrue(panel.isTouchable() && panel.getColor().a == 1 && shows(panel, score));
            Object plate = g.skins.getUiSkin().getDrawable("image_gameover_score");
            // The score label comes after the plate image among the panel's children, so it is
            // drawn over it.
            assertTrue(panel.getChildren().indexOf(find(panel, Label.class, l -> l.getText().toString().equals(score)), true)
                    > panel.getChildren().indexOf(find(panel, Image.class, i -> i.getDrawable() == plate), true));
            top = Math.max(top, start + 10);
            assertEquals(top, g.config.getTopScore());
            if (exit == 0) {
                // The button below y 1000 plays again: a fresh round on board 1 with the top score
                // shown.
                h.tap(find(panel, SkinButton.class, b -> b.getY() < 1000));
                h.seconds(2);
                assertFreshRound(1);
                assertTrue(shows(root(), String.valueOf(top)));
            } else {
                // The button above y 1000 and the back key both go to board select and drop board
                // 1's save: saved score 0 and slot 0 empty.
                if (exit == 1) h.tap(find(panel, SkinButton.class, b -> b.getY() > 1000));
                else h.key(Input.Keys.BACK);
                h.seconds(2);
                assertSame(g.levelSelectScreen, g.getScreen());
                assertEquals(0, g.config.getSavedScore());
                assertEquals(-1, g.config.getSlotPieces()[0][0]);
                // Exit 1 reopens board 1 for the next round; exit 2 opens board 2 for the final
                // check.
                open(exit == 1 ? 1 : 2);
            }
        }
        // Leaving a game over drops only that board's save: board 2 is continued.
        assertEquals(saved, state());
    }

    @Test
    public void mainMenuOrAppPauseSavesAndPickingTheBoardContinues() {
        h.toGame(GameMode.THREE_IN_ROW, 2);
        int[][] cells = get(() -> g.config.getLevelState(2));
        // Two cells changed from board 2's template, score 35, slot 0 empty and kinds 5 and 40 in
        // slots 1 and 2.
        cells[3][0] = 4;
        cells[9][5] = 11;
        setUp(cells, 35, -1, 5, 40);
        String saved = state();
        h.tap(get(() -> find(root(), AnimatedMenuButton.class, b -> true)));
        h.seconds(1);
        h.tap(get(() -> find(root(), TextButton.class, b -> b.getText().toString().equals(g.strings.mainMenuText()))));
        h.seconds(2);
        assertSame(g.levelSelectScreen, g.getScreen());
        // Picking board 2 again must continue the position exactly.
        h.tap(get(() -> find(root(), TileGrid.class, t -> t.getIndex() == 2)));
        h.seconds(2);
        assertSame(g.gameScreen, g.getScreen());
        assertEquals(saved, state());
        assertTrue(shows(root(), "35"));

        cells[0][0] = 2;
        setUp(cells, 70, 36, -1, 0);
        saved = state();
        h.close();
        // h.prefsDir is read from the closed harness before h is replaced, so the new game shares
        // its saved settings; with no pause before close, the position returns only if shutting
        // down saved it.
        g = (h = new GameHarness(h.prefsDir)).game;
        h.toGame(GameMode.THREE_IN_ROW, 2);
        assertEquals(saved, state());
    }

    @Test
    public void pauseMenuOpensClosesRatesAndToggles() {
        h.toGame(GameMode.CLASSIC, 0);
        MenuPanel menu = find(root(), MenuPanel.class, m -> true);
        Actor menuButton = find(root(), AnimatedMenuButton.class, b -> true);
        // Four ways to close the menu: its button, the resume text, a tap at 540, 60, and the back
        // key.
        Runnable[] closers = {
            () -> h.tap(menuButton),
            () -> h.tap(find(menu, TextButton.class, b -> b.getText().toString().equals(g.strings.resumeText()))),
            () -> h.tapAt(540, 60),
            () -> h.key(Input.Keys.BACK)};
        for (Runnable closer : closers) {
            h.tap(menuButton);
            h.seconds(1);
            assertTrue(menu.isShown());
            closer.run();
            h.seconds(1);
            assertFalse(menu.isShown());
        }
        // With the menu closed, back opens it again for the rate button.
        h.key(Input.Keys.BACK);
        h.seconds(1);
        Net net = mock(Net.class);
        // Gdx.net is swapped for a mock inside the game's run so the link opened by the rate
        // button can be checked.
        h.run(() -> Gdx.net = net);
        h.tap(find(menu, TextButton.class, b -> b.getText().toString().equals(g.strings.rateAppText())));
        verify(net).openURI(startsWith("market://details?id="));

        Sound click = g.assets.get("click.mp3", Sound.class);
        Music music = g.assets.get("music.mp3", Music.class);
        ImageButton sound = find(menu, ImageButton.class, b -> b.getX() == 378);
        ImageButton musicButton = find(menu, ImageButton.class, b -> b.getX() == 594);
        h.tap(sound);
        assertFalse(g.config.isSoundOn());
        assertSame(g.skins.getUiSkin().getDrawable("button_sound_off"), sound.getStyle().imageUp);
        // Clicks from earlier taps are forgotten. With sound off the music tap makes no click;
        // turning sound and then music on makes one click each, two in all.
        clearInvocations(click, music);
        h.tap(musicButton);
        assertFalse(g.config.isMusicOn());
        verify(music).stop();
        verify(click, never()).play();
        h.tap(sound);
        h.tap(musicButton);
        assertTrue(g.config.isSoundOn() && g.config.isMusicOn());
        verify(music).play();
        verify(click, times(2)).play();
    }

    @Test
    public void shuffleStartsAFreshRoundAndAsksForAnInterstitial() throws Exception {
        h.toGame(GameMode.CLASSIC, 1);
        Lifecycle ads = mock(Lifecycle.class);
        // setAdController is not public, so the mock is installed through reflection.
        java.lang.reflect.Method set = MonstroGame.class.getDeclaredMethod("setAdController", Lifecycle.class);
        set.setAccessible(true);
        set.invoke(g, ads);
        // Score 50 and two Singles, saved by pause, so the shuffle must also discard a save.
        setUp(blocked(0, 0, 3, 5, 5, 0), 50, 0, 0);
        h.run(g::pause);
        h.tap(find(root(), SkinButton.class, b -> b.getX() == 918));
        h.seconds(2);
        assertFreshRound(1);
        assertTrue(shows(root(), "0"));
        verify(ads).showInterstitial();
    }

    @Test
    public void idleHintPulsesWhereAPieceFitsUntilATouch() throws Exception {
        h.toGame(GameMode.THREE_IN_ROW, 1);
        // The Domino fits nowhere; the Single fits both open cells, first at 2, 7.
        setUp(blocked(6, 2, 0, 2, 7, 0), 0, 1, 0);
        // This tap starts the idle time; touched marks it in wall-clock time, since the waits
        // below are real sleeps.
        h.tapAt(540, 60);
        long touched = System.currentTimeMillis();
        HintTile[][] tiles = get(() -> board().getTiles());
        // At 6.5 seconds idle no tile pulses yet.
        Thread.sleep(6500);
        h.frames(20);
        assertEquals(1f, tiles[2][7].getScaleX(), 0);
        // Sleeps until 8.2 seconds after the touch, then allows 3 more for 2, 7 to shrink below
        // 0.9; 6, 2, where the Single also fits, stays at 1.
        Thread.sleep(Math.max(0, touched + 8200 - System.currentTimeMillis()));
        h.until(() -> tiles[2][7].getScaleX() < .9f, 3);
        assertEquals(1f, tiles[6][2].getScaleX(), 0);
        // A new touch stops the pulse and restores full scale within a frame.
        h.touchDown(540, 60);
        h.frames(1);
        assertEquals(1f, tiles[2][7].getScaleX(), 0);
    }

    @Test
    public void everyShapeAndSlotSurvivesTheSaveRoundTrip() {
        h.toMainMenu();
        h.run(() -> {
            // Kinds 0 to 51 each go through getSaveData and reset; made at x 730, every piece
            // saves slot 2.
            for (int kind = 0; kind < 52; kind++) {
                Piece piece = g.tileSpawner.createPiece(730, 169, kind);
                int[] saved = piece.getSaveData();
                Piece restored = g.tileSpawner.createPiece(730, 169, saved[0]);
                restored.reset(saved);
                assertEquals(kind, restored.kind);
                assertEquals(2, saved[1]);
                for (int i = 0; i < piece.getTiles().length; i++) {
                    assertEquals(piece.getTiles()[i].getValue(), restored.getTiles()[i].getValue());
                    assertEquals(piece.getTiles()[i].getX(), restored.getTiles()[i].getX(), 0);
                }
            }
            // Saves are kept per board.
            g.tileSpawner.setBoardIndex(4);
            // The score is set before saveGame, which stores the spawner's score with the cells.
            g.tileSpawner.score = 20;
            g.config.saveGame("[[7]]", "[[3,0,1,2,3,4,5,6]]");
            // Board 5 has no save: score 0, slot 0 empty, and getGrid(false) equal to its
            // template.
            g.tileSpawner.setBoardIndex(5);
            assertEquals(0, g.config.getSavedScore());
            assertEquals(-1, g.config.getSlotPieces()[0][0]);
            assertArrayEquals(g.config.getLevelState(5), g.config.getGrid(false));
            // Board 4's save is intact on return; getGrid(true) gives the template instead of the
            // saved cells.
            g.tileSpawner.setBoardIndex(4);
            assertEquals(20, g.config.getSavedScore());
            assertEquals(7, g.config.getGrid(false)[0][0]);
            assertArrayEquals(g.config.getLevelState(4), g.config.getGrid(true));
        });
    }
}
