/*
 * Plays single placements on a live game screen through GameHarness and checks the fit test,
 * clears, points, bonus areas and slot refills. The helpers overwrite every cell's value and taken
 * flag on the game thread, then place one piece just as a drop would. Because every cell is
 * overwritten, no case depends on what the case before it left behind. Each test builds its own
 * harness and closes it in finally.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import net.galtavan.sonic.monstropuzzle.GameHarness;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

/** The board's rules: where shapes fit, what clears in each mode, the points, the bonus areas and bonus deals. */
public class BoardRulesTest {

    /** Fills every open cell with colours that make no two equal neighbours. */
    static int[][] noRuns(int[][] cells) {
        // The colour steps by 1 mod 3 along x and by 2 mod 3 along y, so neighbours always differ:
        // (0, 0) is 1, (1, 0) is 2 and (0, 1) is 3. Blocked cells stay -1.
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 10; y++)
                if (cells[x][y] != -1) cells[x][y] = 1 + (x + 2 * y) % 3;
        return cells;
    }

    static List<String> bombsPlayed(GameHarness h) {
        List<String> played = new ArrayList<>();
        for (int i = 1; i <= 4; i++)
            if (!mockingDetails(PlayTest.sound(h, "bomb0" + i)).getInvocations().isEmpty()) played.add("bomb0" + i);
        return played;
    }

    static void set(HintTile[][] tiles, int[][] cells) {
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 10; y++) {
                tiles[x][y].setValue(cells[x][y]);
                // Any non-zero value, blocked -1 included, marks the cell as taken.
                tiles[x][y].setSelected(cells[x][y] != 0);
            }
    }

    /** Sets the cells, puts a piece of colour 1 with its first tile on (x, y) as a drop does (preview, then commit), and returns the points. */
    static long score(GameHarness h, int[][] cells, int type, int x, int y) {
        long[] gained = new long[1];
        h.run(() -> {
            Board board = GameHarness.board();
            set(board.getTiles(), cells);
            Piece piece = h.game.tileSpawner.createPiece(0, 0, type);
            int[] saved = new int[8];
            Arrays.fill(saved, 1);
            piece.reset(saved);
            HintTile first = piece.getTiles()[0];
            // Puts the first tile's corner at x * 108, 520 + y * 108 in board coordinates, so (9,
            // 4) gives 972, 952.
            piece.setPosition(x * 108 - first.getX(), 520 + y * 108 - first.getY());
            long before = h.game.tileSpawner.score;
            board.previewPattern(piece);
            board.commitPattern(piece);
            // Points are the score difference across preview and commit, which leaves out score
            // from earlier cases.
            gained[0] = h.game.tileSpawner.score - before;
        });
        return gained[0];
    }

    @Test
    public void everyShapeFitsWhereAllItsCellsAreOnTheBoardAndFree() {
        GameHarness h = new GameHarness().toGame(GameMode.CLASSIC, 0);
        try {
            h.run(() -> {
                HintTile[][] tiles = GameHarness.board().getTiles();
                // A fixed seed, so the taken patterns repeat on every run.
                Random random = new Random(7);
                for (int type = 0; type < 52; type++) {
                    Piece piece = h.game.tileSpawner.createPiece(0, 0, type);
                    // The smallest cell offsets among the shape's tiles. (x, y) below anchors that
                    // corner of the shape's box.
                    int minX = 9, minY = 9;
                    for (HintTile t : piece.getTiles()) {
                        minX = Math.min(minX, (int) t.getX() / 108);
                        minY = Math.min(minY, (int) t.getY() / 108);
                    }
                    // An empty board, then boards with a quarter of the cells taken.
                    for (int round = 0; round < 20; round++) {
                        boolean[][] taken = new boolean[10][10];
                        for (int x = 0; x < 10; x++)
                            for (int y = 0; y < 10; y++)
                                tiles[x][y].setSelected(taken[x][y] = round > 0 && random.nextInt(4) == 0);
                        for (int x = 0; x < 10; x++)
                            for (int y = 0; y < 10; y++) {
                                boolean fits = true;
                                for (HintTile t : piece.getTiles()) {
                                    // An offset minus its minimum is never negative, so only the
                                    // upper edges need checking. A tile one right and two up from
                                    // the corner, anchored at (8, 8), lands on (9, 10) and does
                                    // not fit.
                                    int cx = x + (int) t.getX() / 108 - minX, cy = y + (int) t.getY() / 108 - minY;
                                    fits &= cx < 10 && cy < 10 && !taken[cx][cy];
                                }
                                String at = "type " + type + " at " + x + "," + y + " round " + round;
                                try {
                                    assertEquals(at, fits, piece.isValidMove(tiles, x, y));
                                } catch (IndexOutOfBoundsException e) {
                                    throw new AssertionError(at, e);
                                }
                            }
                    }
                }
            });
        } finally {
            h.close();
        }
    }

    @Test
    public void classicClearsFullLinesAroundBlockedCellsAtFiveThenTenPoints() {
        GameHarness h = new GameHarness().toGame(GameMode.CLASSIC, 1);
        try {
            int[][] template = h.game.config.getLevelState(1);
            // The row at y 4 runs through the blocked cells (4, 4) and (5, 4): its 8 open cells fill it.
            int[][] cells = h.game.config.getLevelState(1);
            // Stops at x 8 and leaves (9, 4) for the piece, so 7 filled cells plus the dropped
            // tile make the 8, at 5 points each: 40.
            for (int x = 0; x < 9; x++)
                if (cells[x][4] == 0) cells[x][4] = 2;
            // A cell off the line, which must survive the clear.
            cells[0][0] = 3;
            assertEquals(8 * 5, score(h, cells, 0, 9, 4));
            // After the clear the board must equal the template apart from that cell. Cleared
            // cells return to 0 and blocked cells stay -1.
            template[0][0] = 3;
            for (int x = 0; x < 10; x++)
                for (int y = 0; y < 10; y++) {
                    HintTile tile = GameHarness.board().getTiles()[x][y];
                    assertEquals(x + "," + y, template[x][y], tile.getValue());
                    assertEquals(template[x][y] != 0, tile.getSelected());
                }

            // A crossing row and column: 19 cells.
            cells = h.game.config.getLevelState(1);
            for (int i = 0; i < 10; i++)
                cells[i][7] = cells[2][i] = 1 + i % 6;
            cells[2][7] = 0;
            // 10 + 10 - 1 shared cell gives 19 cells, each worth 10 when two lines clear together.
            assertEquals(19 * 10, score(h, cells, 0, 2, 7));
            // One cell short of a full line: nothing clears.
            cells = h.game.config.getLevelState(1);
            for (int y = 2; y < 10; y++)
                cells[2][y] = 1;
            assertEquals(0, score(h, cells, 0, 2, 1));
        } finally {
            h.close();
        }
    }

    @Test
    public void threeInRowClearsRunsOfThreeOrMoreAtFiveToTwentyPoints() {
        GameHarness h = new GameHarness().toGame(GameMode.THREE_IN_ROW, 0);
        try {
            // Indexed by run length: a run of 3 scores 3 * 5 = 15, a run of 6 scores 120, and a
            // run of 2 scores nothing.
            long[] perCell = {0, 0, 0, 5, 10, 15, 20};
            for (int run = 2; run <= 6; run++)
                for (boolean alongX : new boolean[] {true, false}) {
                    // The run ends at the board's edge, with a cell of another colour before it.
                    int[][] cells = new int[10][10];
                    // Colour 4 sits at 9 - run and colour 1 runs up to 8, and the piece's colour 1
                    // on (9, 9) completes the run. For a run of 3 that is 4 at 6, 1 at 7 and 8,
                    // and the piece at 9.
                    for (int i = 9 - run; i < 9; i++) {
                        int colour = i == 9 - run ? 4 : 1;
                        if (alongX) cells[i][9] = colour;
                        else cells[9][i] = colour;
                    }
                    assertEquals(run + (alongX ? " along x" : " along y"), run * perCell[run], score(h, cells, 0, 9, 9));
                    HintTile[][] tiles = GameHarness.board().getTiles();
                    // The cell next to the piece clears only once the run reaches 3.
                    assertEquals(run > 2 ? 0 : 1, tiles[alongX ? 8 : 9][alongX ? 9 : 8].getValue());
                    // The different colour before the run is never cleared.
                    assertEquals(4, tiles[alongX ? 9 - run : 9][alongX ? 9 : 9 - run].getValue());
                }
        } finally {
            h.close();
        }
    }

    @Test
    public void bonusesClearTheirAreaUpToTheEdgeWithTheirOwnBombSound() {
        GameHarness h = new GameHarness().toGame(GameMode.THREE_IN_ROW, 1);
        try {
            Set<List<String>> sounds = new HashSet<>();
            for (int bonus = 48; bonus <= 51; bonus++)
                for (int[] at : new int[][] {{0, 0}, {9, 9}, {5, 3}}) {
                    // noRuns makes sure no run clear can add to the bonus area.
                    int[][] cells = noRuns(h.game.config.getLevelState(1));
                    // Frees the target cell, even where the template blocked it.
                    cells[at[0]][at[1]] = 0;
                    // Resets the bomb mocks so that bombsPlayed sees only this drop.
                    for (int i = 1; i <= 4; i++) clearInvocations(PlayTest.sound(h, "bomb0" + i));
                    score(h, cells, bonus, at[0], at[1]);
                    // Cleared share the bonus's second index (48), its first (49), either (50), or lie next to it (51).
                    for (int x = 0; x < 10; x++)
                        for (int y = 0; y < 10; y++) {
                            int dx = Math.abs(x - at[0]), dy = Math.abs(y - at[1]);
                            boolean area = bonus == 48 ? dy == 0 : bonus == 49 ? dx == 0
                                    : bonus == 50 ? dx == 0 || dy == 0 : dx <= 1 && dy <= 1;
                            // Blocked cells stay -1 and area cells become 0, the bonus's own cell
                            // included. All others keep their colour.
                            int expected = cells[x][y] == -1 || !area ? cells[x][y] : 0;
                            assertEquals(bonus + " at " + Arrays.toString(at) + ": " + x + "," + y, expected,
                                    GameHarness.board().getTiles()[x][y].getValue());
                        }
                    List<String> played = bombsPlayed(h);
                    assertEquals(1, played.size());
                    sounds.add(played);
                }
            // Across the twelve drops, exactly four different single sounds were heard.
            assertEquals(4, sounds.size());
        } finally {
            h.close();
        }
    }

    @Test
    public void refillDealsOneBonusWhenFewerCellsAreFreeThanTheTargetOrAfter500Points() {
        GameHarness h = new GameHarness().toGame(GameMode.CLASSIC, 1);
        try {
            // Board 1 has 96 open cells; the target is 0.41 of them free on board 0, 0.51 on the others.
            Object[][] cases = {{0, 40, 0L, 0}, {0, 39, 0L, 1}, {1, 49, 0L, 0}, {1, 48, 0L, 1},
                    {1, 96, 499L, 0}, {1, 96, 500L, 1}};
            for (Object[] c : cases) {
                int[] bonuses = new int[1];
                long[] after = new long[1];
                h.run(() -> {
                    // The board index picks the target ratio, while the cells are board 1's in
                    // every case.
                    h.game.tileSpawner.setBoardIndex((Integer) c[0]);
                    h.game.tileSpawner.scoreSinceBonus = (Long) c[2];
                    int[][] cells = h.game.config.getLevelState(1);
                    int free = 0;
                    for (int x = 0; x < 10; x++)
                        for (int y = 0; y < 10; y++)
                            if (cells[x][y] == 0 && ++free > (Integer) c[1]) cells[x][y] = 1;
                    Board board = GameHarness.board();
                    set(board.getTiles(), cells);
                    Group slots = new Group();
                    // A fresh group, so the three dealt pieces are counted on their own.
                    h.game.tileSpawner.fillSlots(slots, board);
                    assertEquals(3, slots.getChildren().size);
                    for (Actor piece : slots.getChildren())
                        if (((Piece) piece).kind >= 48) bonuses[0]++;
                    after[0] = h.game.tileSpawner.scoreSinceBonus;
                });
                assertEquals(Arrays.toString(c), c[3], bonuses[0]);
                // Reaching 500 resets the counter to 0, and below 500 it is left as it was.
                assertEquals(Arrays.toString(c), (Long) c[2] >= 500 ? 0 : (long) (Long) c[2], after[0]);
            }
        } finally {
            h.close();
        }
    }
}
