/*
 * Plays rounds on the game screen through simulated touches and checks what a player would see and
 * hear: board cells, slot pieces, sounds, the score label, the points popup and particle effects.
 * Most tests write a save with save and then open the game screen through open, so the board and
 * the three slots start from a known position rather than a random deal. Helpers read the live
 * board and slots through GameHarness statics. Each test closes its harness in finally, so a
 * failed assertion still releases it.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import static net.galtavan.sonic.monstropuzzle.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import net.galtavan.sonic.monstropuzzle.GameHarness;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.assets.ParticleManager;
import net.galtavan.sonic.monstropuzzle.assets.TileDragListener;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** A round of play on the game screen, driven by touches as a player's. */
public class PlayTest {
    /**
     * The x positions of slots 0 to 2; assertDealt expects every dealt piece at one of these, at y
     * 169.
     */
    static final int[] SLOT_X = {47, 391, 730};

    /** Opens the game screen continuing a save of the board: its cells, and slot pieces as type, colour pairs. */
    static GameHarness open(GameMode mode, int board, int[][] cells, int... pieces) {
        GameHarness h = new GameHarness().toMainMenu();
        // The save is written while the main menu shows, so that opening the game screen
        // afterwards continues it.
        h.run(() -> save(h, board, cells, pieces));
        return h.toGame(mode, board);
    }

    /**
     * Writes one board's save, where each slot is eight ints: type (-1 for empty), slot index,
     * then six copies of the colour. For pieces 40, 2 it writes [40, 0, 2, 2, 2, 2, 2, 2] for slot
     * 0 and [-1, 1, 1, 1, 1, 1, 1, 1] for slot 1. The board index is set first because saveGame
     * stores the save under the current board.
     */
    static void save(GameHarness h, int board, int[][] cells, int... pieces) {
        h.game.tileSpawner.setBoardIndex(board);
        int[][] slots = new int[3][8];
        for (int i = 0; i < 3; i++) {
            boolean used = 2 * i < pieces.length;
            Arrays.fill(slots[i], used ? pieces[2 * i + 1] : 1);
            slots[i][0] = used ? pieces[2 * i] : -1;
            slots[i][1] = i;
        }
        Json json = new Json();
        h.game.config.saveGame(json.toJson(cells), json.toJson(slots));
    }

    static Piece piece(int slot) {
        // The index counts the remaining children, so once a piece leaves the group the later ones
        // shift down.
        return (Piece) slots().getChildren().get(slot);
    }

    static Sound sound(GameHarness h, String name) {
        // verify on these sounds works only because the asset manager hands out Mockito mocks.
        return h.game.assets.get(name + ".mp3", Sound.class);
    }

    /**
     * A fresh deal: three pieces, each at its slot position, opaque, visible, at scale 0.55, and
     * draggable through a TileDragListener as the first listener.
     */
    static void assertDealt(Group slots) {
        assertEquals(3, slots.getChildren().size);
        for (int i = 0; i < 3; i++) {
            Actor piece = slots.getChildren().get(i);
            assertEquals(SLOT_X[i], piece.getX(), 0);
            assertEquals(169, piece.getY(), 0);
            assertEquals(0.55f, piece.getScaleX(), 1e-4);
            assertTrue(piece.isVisible() && piece.getColor().a == 1);
            assertTrue(piece.getListeners().first() instanceof TileDragListener);
        }
    }

    @Test
    public void startShowsTheBoardTemplateOrItsSaveAndDealsThreePieces() {
        GameHarness h = new GameHarness().toGame(GameMode.CLASSIC, 1);
        try {
            // The opening board must match board 1's template cell by cell, with exactly the
            // non-zero cells selected and four blocked (-1) cells.
            int[][] cells = h.game.config.getLevelState(1);
            HintTile[][] tiles = board().getTiles();
            int blocked = 0;
            for (int x = 0; x < 10; x++)
                for (int y = 0; y < 10; y++) {
                    assertEquals(cells[x][y], tiles[x][y].getValue());
                    assertEquals(cells[x][y] != 0, tiles[x][y].getSelected());
                    if (cells[x][y] == -1) blocked++;
                }
            assertEquals(4, blocked);
            assertDealt(slots());

            // cells, read from the template, gets one changed cell, so that the board shown
            // afterwards can only have come from the save.
            cells[0][9] = 3;
            // Going to board select and back makes the game screen reload, here from a save with
            // score 70 and one piece of kind 40.
            h.run(() -> {
                h.game.tileSpawner.score = 70;
                save(h, 1, cells, 40, 2);
                h.game.setScreen(h.game.levelSelectScreen);
                h.game.setScreen(h.game.gameScreen);
            });
            h.seconds(1);
            assertEquals(3, board().getTiles()[0][9].getValue());
            assertEquals(-1, board().getTiles()[4][4].getValue());
            // The two slots saved as -1 stay empty.
            assertEquals(1, slots().getChildren().size);
            assertEquals(40, piece(0).kind);
            assertEquals(70, h.game.tileSpawner.score);
        } finally {
            h.close();
        }
    }

    @Test
    public void dropSnapsAFittingPieceInAndSendsOthersBack() {
        // One occupied cell at 5, 5; all three slots hold kind 0 pieces in colour 1.
        int[][] cells = new int[10][10];
        cells[5][5] = 2;
        GameHarness h = open(GameMode.CLASSIC, 0, cells, 0, 1, 0, 1, 0, 1);
        try {
            Group slots = slots();
            Piece fits = piece(0), taken = piece(1), off = piece(2);
            HintTile cell = board().getTiles()[3][3];
            // Hovering over cell 3, 3 previews the piece: the cell takes its tile drawable at
            // alpha 0.4.
            Vector2 to = h.dragOver(fits, 3, 3);
            h.frames(1);
            assertSame(fits.getTiles()[0].getDrawable(), cell.getDrawable());
            assertEquals(0.4f, cell.getColor().a, 1e-4);
            verify(sound(h, "drag")).play();

            h.touchUp(to.x, to.y);
            h.frames(12);
            // The snap lands at 3 * 108 - 216 = 108 on x and 520 + 108 = 628 on y.
            assertEquals(3 * 108 - 216, fits.getX(), 1);
            assertEquals(520 + 3 * 108 - 216, fits.getY(), 1);
            assertFalse(slots.getChildren().contains(fits, true));
            assertEquals(1, cell.getValue());
            assertTrue(cell.getSelected() && cell.getColor().a == 1);
            verify(sound(h, "put")).play();
            // After a snap, a piece over no cell still snaps back to its start.
            assertEquals(new Vector2(off.startX, off.startY), board().getSnapPosition(off));

            // taken lands on the occupied 5, 5 and off lands outside the board; both are refused
            // with the wrong sound, and put is still heard only once.
            h.drop(taken, 5, 5);
            h.drop(off, 4, -3);
            h.frames(20);
            verify(sound(h, "wrong"), times(2)).play();
            verify(sound(h, "put")).play();
            assertEquals(2, board().getTiles()[5][5].getValue());
            assertEquals(0, board().getTiles()[4][4].getValue());
            for (Piece back : new Piece[] {taken, off}) {
                assertSame(slots, back.getParent());
                assertEquals(back.startX, back.getX(), 0);
                assertEquals(back.startY, back.getY(), 0);
                assertEquals(0.55f, back.getScaleX(), 1e-4);
            }
        } finally {
            h.close();
        }
    }

    @Test
    public void clearingScoresCountsUpAndShowsPointsInEachMode() throws Exception {
        for (GameMode mode : GameMode.values()) {
            // A row of colours 2, 3, 2, 3 ... then 1, 1: full once the last cell is filled; three of a kind at its end.
            int[][] cells = new int[10][10];
            for (int x = 0; x < 9; x++)
                cells[x][0] = x < 7 ? 2 + x % 2 : 1;
            // Classic clears the whole row, 10 cells at 5 points each, giving 50; three in a row
            // clears only the three colour-1 cells at x 7 to 9, giving 15.
            int points = mode == GameMode.CLASSIC ? 10 * 5 : 3 * 5;
            GameHarness h = open(mode, 0, cells, 0, 1);
            try {
                // A spy replaces the particle manager inside the game's run so its spawnEffect
                // calls can be counted.
                h.run(() -> h.game.particles[0] = spy(h.game.particles[0]));
                h.drop(piece(0), 9, 0);
                h.frames(10);
                CountingLabel score = GameHarness.find(stage().getRoot(), CountingLabel.class, l -> true);
                // After 10 frames the label is still counting, so it shows a value strictly
                // between 0 and the points, while the popup already shows the full amount.
                int shown = Integer.parseInt(score.getText().toString());
                assertTrue(mode + " shows " + shown, shown > 0 && shown < points);
                FitLabel popup = GameHarness.find(board(), FitLabel.class, l -> true);
                assertEquals(String.valueOf(points), popup.getText().toString());
                assertTrue(popup.getColor().a > 0);
                verify(h.game.particles[0], times(3)).spawnEffect(anyFloat(), anyFloat());
                HintTile[][] tiles = board().getTiles();
                for (int x = 0; x < 10; x++)
                    assertEquals(mode + " cell " + x, x > 6 || mode == GameMode.CLASSIC ? 0 : cells[x][0],
                            tiles[x][0].getValue());

                h.seconds(1);
                // activeEffects is private and is read by reflection; a second after the clear,
                // every effect has ended.
                Field effects = ParticleManager.class.getDeclaredField("activeEffects");
                effects.setAccessible(true);
                assertEquals(0, ((Array<?>) effects.get(h.game.particles[0])).size);
                assertEquals(points, h.game.tileSpawner.score);
                assertEquals(String.valueOf(points), score.getText().toString());
            } finally {
                h.close();
            }
        }
    }

    @Test
    public void bonusPieceClearsItsAreaWithABombSound() {
        // Every cell comes from BoardRulesTest.noRuns except 4, 6, opened for the kind 50 piece.
        int[][] cells = BoardRulesTest.noRuns(new int[10][10]);
        cells[4][6] = 0;
        GameHarness h = open(GameMode.THREE_IN_ROW, 0, cells, 50, 1);
        try {
            h.drop(piece(0), 4, 6);
            HintTile[][] tiles = board().getTiles();
            for (int x = 0; x < 10; x++)
                for (int y = 0; y < 10; y++)
                    assertEquals(x == 4 || y == 6 ? 0 : cells[x][y], tiles[x][y].getValue());
            assertEquals(1, BoardRulesTest.bombsPlayed(h).size());
        } finally {
            h.close();
        }
    }

    @Test
    public void placingTheLastPieceDealsThreeNewOnes() {
        GameHarness h = open(GameMode.CLASSIC, 0, new int[10][10], 0, 1, 0, 2, 0, 3);
        try {
            Group slots = slots();
            Piece[] placed = {piece(0), piece(1), piece(2)};
            h.drop(placed[0], 0, 0);
            h.drop(placed[1], 2, 2);
            // After two drops the last piece is not yet replaced.
            assertEquals(1, slots.getChildren().size);
            h.drop(placed[2], 4, 4);
            // A second after the third drop, the slots hold three new pieces, none of them a
            // placed one.
            h.seconds(1);
            assertDealt(slots);
            for (Piece old : placed)
                assertFalse(slots.getChildren().contains(old, true));
        } finally {
            h.close();
        }
    }
}
