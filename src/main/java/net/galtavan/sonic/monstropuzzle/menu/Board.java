/*
 * Holds the playing grid as a 10 by 10 array of tiles, and previews, commits, clears and scores
 * pieces on it. While a piece is dragged, previewPattern shades the tiles it covers and records
 * them in the piece's selectors; commitPattern copies those selectors into the tiles and calls
 * processMarks, which marks cells and hands over to clearMarkedCells for effects, sounds, score
 * and the popup. Each tile's value and selected flag are the state all methods share: selected
 * means a piece owns the cell, and value drives matching, bonuses and effects. Fit tests go to
 * Piece.isValidMove.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.assets.GameMode;
import net.galtavan.sonic.monstropuzzle.assets.Position;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;

/**
 * Ten-by-ten board of tiles: places pieces, clears matched cells and scores them.
 */
public class Board extends Group {

    /**
     * Indexed [row][column], 10 by 10. Value -1 is never counted as filled or occupied, 0 is
     * empty, 1-47 picks game.particles[value - 1] for its clear effect, and 48-51 are bonus
     * tiles.
     */
    private HintTile[][] tiles;

    /**
     * getSnapPosition returns this same vector on every call, so a caller must copy it before
     * calling again.
     */
    private Vector2 dragPosition = new Vector2(-1, -1);
    /**
     * Scratch origin (0, 0) passed to localToStageCoordinates in getSnapPosition.
     */
    private Vector2 originOffset = new Vector2(0, 0);

    private MonstroGame game;

    private FitLabel scorePopup;

    public Board (MonstroGame game, boolean generateNew) {

        this.game = game;
        // buildBoard must return at least 10 by 10, since every loop here assumes that size.
        tiles = game.boardBuilder.buildBoard(game.tileSpawner, generateNew);

        // Tiles become children in row-major order, so later rows draw over earlier ones.
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                addActor(tiles[row][column]);
            }
        }

        // Starts fully transparent at (0, 1920); clearMarkedCells moves and replays it for each
        // score.
        scorePopup = new FitLabel("0", game.styles.getRegularLabelStyle());
        scorePopup.setAlignment(Align.center);
        scorePopup.addAction(Actions.alpha(0f));
        scorePopup.setPosition(0, 1920f);
        addActor(scorePopup);
    }

    /**
     * Marks every cell of the row that holds a value above 0, which includes the bonus tile that
     * called it; -1 and empty cells stay unmarked.
     */
    private void markRow (int checkRow) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (row == checkRow && tiles[row][column].getValue() > 0) {
                    tiles[row][column].setMarked(true);
                }
            }
        }
    }

    /**
     * The nine tests reduce to row and column each lying within 1 of the centre, a 3 by 3 block.
     * Off-board neighbours are never visited, so a bonus at (0, 0) marks at most (0,0), (0,1),
     * (1,0) and (1,1).
     */
    private void markNeighbors (int checkRow, int checkColumn) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (((row - 1) == checkRow && (column - 1) == checkColumn) || ((row - 1) == checkRow && column == checkColumn)
                        || ((row - 1) == checkRow && (column + 1) == checkColumn) || (row == checkRow && (column - 1) == checkColumn)
                        || (row == checkRow && column == checkColumn) || (row == checkRow && (column + 1) == checkColumn)
                        || ((row + 1) == checkRow && (column - 1) == checkColumn) || ((row + 1) == checkRow && column == checkColumn)
                        || ((row + 1) == checkRow && (column + 1) == checkColumn)) {
                    if (tiles[row][column].getValue() > 0) {
                        tiles[row][column].setMarked(true);
                    }
                }
            }
        }
    }

    /**
     * Only the first maxCells selectors have been set in the current previewPattern pass.
     */
    private boolean containsCell (int row, int column, Piece p, int maxCells) {
        for (int i = 0; i < maxCells; i++) {
            if (p.selectors[i].getRow() == row && p.selectors[i].getColumn() == column) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks increasing row index, which runs across the board on screen. The caller keeps row < 9
     * so the first read is in range, and the break stops at 10. Same colour at rows 4, 5 and 6 gives length 3
     * and marks 4..6. Longer runs are found again from each later start, and marking twice is
     * harmless.
     */
    private void markHorizontalMatch (int row, int column, int color) {

        int length = 1;
        int next = row + 1;
        while (tiles[next][column].getValue() == color) {
            length++;
            next++;
            if (next >= 10) {
                break;
            }
        }
        if (length > 2) {
            for (int i = row; i < row + length; i++)
                tiles[i][column].setMarked(true);
        }
    }

    /**
     * Compares the stage positions of the two images' origins: c1 must lie within 54 of c2 on each
     * axis, lower edge inclusive and upper edge exclusive. With c2.x at 154, a c1.x of 100 passes
     * and 208 fails.
     */
    private boolean overlaps (Image c1, Image c2) {
        Vector2 first = c1.localToStageCoordinates(new Vector2(0f, 0f));
        Vector2 second = c2.localToStageCoordinates(new Vector2(0f, 0f));

        return first.x >= (second.x - 54f) && first.x < (second.x + 54f)
                && first.y >= (second.y - 54f) && first.y < (second.y + 54f);
    }

    private void markColumn (int checkColumn) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (column == checkColumn && tiles[row][column].getValue() > 0) {
                    tiles[row][column].setMarked(true);
                }
            }
        }
    }

    /**
     * Union of the checked row and column, with the centre cell visited once.
     */
    private void markCross (int checkRow, int checkColumn) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if ((row == checkRow || column == checkColumn) && tiles[row][column].getValue() > 0) {
                    tiles[row][column].setMarked(true);
                }
            }
        }
    }

    /**
     * Counterpart of markHorizontalMatch along increasing column index, with the caller keeping
     * column < 9. Colour 3 at columns 7, 8 and 9 grows next to 10, breaks with length 3 and marks
     * 7..9.
     */
    private void markVerticalMatch (int row, int column, int color) {

        int length = 1;
        int next = column + 1;
        while (tiles[row][next].getValue() == color) {
            length++;
            next++;
            if (next >= 10) {
                break;
            }
        }
        if (length > 2) {
            for (int i = column; i < column + length; i++)
                tiles[row][i].setMarked(true);
        }
    }

    /**
     * Plays particle effect 9 at each cell of the column whose value is 0 or 48, placed at the
     * tile's x + 54 and y + 574.
     */
    private void effectColumn (int column) {
        for (int row = 0; row < 10; row++) {
            if (tiles[row][column].getValue() == 0 || tiles[row][column].getValue() == 48) {
                game.particles[9]
                        .spawnEffect(tiles[row][column].getX() + 54f, tiles[row][column].getY() + 520f + 54f);
            }
        }
    }

    /**
     * Column sweep then row sweep through the bonus tile's cell.
     */
    private void effectCross (int row, int column) {
        effectColumn(column);
        effectRow(row);
    }

    /**
     * Marks in stages, then clears: bonus tiles first, then full lines in classic mode or runs of
     * three or more equal values otherwise. Marks only accumulate here, so a cell reached by
     * several rules is still cleared once.
     */
    private void processMarks () {

        // values 48-51 are bonus tiles clearing a column, a row, both, or the neighbours
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                // Every bonus tile on the board fires on each pass, marked or not, and marks
                // itself because its value is above 0.
                if (tiles[row][column].getValue() == 48) {
                    markColumn(column);
                }

                if (tiles[row][column].getValue() == 49) {
                    markRow(row);
                }

                if (tiles[row][column].getValue() == 50) {
                    markCross(row, column);
                }

                if (tiles[row][column].getValue() == 51) {
                    markNeighbors(row, column);
                }
            }
        }

        // Classic: a line is cleared when none of its non -1 cells is 0, whatever their colours. A
        // line of only -1 cells gives 0 == 0 but has nothing to mark.
        if (game.tileSpawner.getMode() == GameMode.CLASSIC) {
            for (int column = 0; column < 10; column++) {
                int rowsPlayable = 0;
                for (int row = 0; row < 10; row++) {
                    if (tiles[row][column].getValue() != -1) {
                        rowsPlayable++;
                    }
                }

                int rowsOccupied = 0;
                for (int row = 0; row < 10; row++) {
                    if (tiles[row][column].getValue() > 0) {
                        rowsOccupied++;
                    }
                }

                // Example: a column with two -1 cells has 8 playable cells and is marked once all
                // 8 hold values above 0.
                if (rowsOccupied == rowsPlayable) {
                    for (int row = 0; row < 10; row++) {
                        if (tiles[row][column].getValue() > 0) {
                            tiles[row][column].setMarked(true);
                        }
                    }
                }
            }

            for (int row = 0; row < 10; row++) {
                int columnsPlayable = 0;
                for (int column = 0; column < 10; column++) {
                    if (tiles[row][column].getValue() != -1) {
                        columnsPlayable++;
                    }
                }

                int columnsOccupied = 0;
                for (int column = 0; column < 10; column++) {
                    if (tiles[row][column].getValue() > 0) {
                        columnsOccupied++;
                    }
                }

                if (columnsOccupied == columnsPlayable) {
                    for (int column = 0; column < 10; column++) {
                        if (tiles[row][column].getValue() > 0) {
                            tiles[row][column].setMarked(true);
                        }
                    }
                }
            }
        } else {
            // Every positive cell starts a run check towards higher row and higher column index;
            // edge cells skip the direction that would read past index 9.
            for (int row = 0; row < 10; row++) {
                for (int column = 0; column < 10; column++) {
                    if (tiles[row][column].getValue() > 0) {
                        if ((row < 9)) {
                            markHorizontalMatch(row, column, tiles[row][column].getValue());
                        }

                        if ((column < 9)) {
                            markVerticalMatch(row, column, tiles[row][column].getValue());
                        }
                    }
                }
            }
        }

        clearMarkedCells();
    }

    /**
     * Row counterpart of effectColumn, firing on 0 or a row bonus (49).
     */
    private void effectRow (int row) {
        for (int column = 0; column < 10; column++) {
            if (tiles[row][column].getValue() == 0 || tiles[row][column].getValue() == 49) {
                game.particles[9]
                        .spawnEffect(tiles[row][column].getX() + 54f, tiles[row][column].getY() + 520f + 54f);
            }
        }
    }

    /**
     * Same 3 by 3 block as markNeighbors, firing on 0 or a neighbour bonus (51).
     */
    private void effectNeighbors (int checkRow, int checkColumn) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (((((row - 1) == checkRow && (column - 1) == checkColumn) || ((row - 1) == checkRow && column == checkColumn)
                        || ((row - 1) == checkRow && (column + 1) == checkColumn) || (row == checkRow && (column - 1) == checkColumn)
                        || (row == checkRow && column == checkColumn) || (row == checkRow && (column + 1) == checkColumn)
                        || ((row + 1) == checkRow && (column - 1) == checkColumn) || ((row + 1) == checkRow && column == checkColumn)
                        || ((row + 1) == checkRow && (column + 1) == checkColumn))
                        && (tiles[row][column].getValue() == 0 || tiles[row][column].getValue() == 51))) {

                    game.particles[9]
                            .spawnEffect(tiles[row][column].getX() + 54f, tiles[row][column].getY() + 520f + 54f);
                }
            }
        }
    }

    /**
     * Plays bonus sweeps first, then clears every marked cell with its effect and a scale
     * animation, and finally scores the non-bonus cells and shows the popup.
     */
    private void clearMarkedCells () {

        // Bonus effects are chosen by value alone, so each bonus tile still on the board plays its
        // sweep whether or not it was marked.
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {

                if (tiles[row][column].getValue() == 48) {
                    effectColumn(column);
                } else if (tiles[row][column].getValue() == 49) {
                    effectRow(row);
                } else if (tiles[row][column].getValue() == 50) {
                    effectCross(row, column);
                } else if (tiles[row][column].getValue() == 51) {
                    effectNeighbors(row, column);
                }
            }
        }

        // Resets the shared vector.
        originOffset.set(0, 0);
        int cellsCleared = 0;
        float xSum = 0.0f;
        float ySum = 0.0f;
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {

                if (tiles[row][column].getMarked()) {
                    // Bonus tiles (48 and up) score nothing and are left out of the popup
                    // position. They play their own sound by value instead.
                    boolean bonusCleared = true;
                    try {
                        if (tiles[row][column].getValue() < 48) {
                            bonusCleared = false;
                            // The effect index is value - 1, so values 1..47 map to
                            // particles[0..46]; a failure is printed and the clear still goes on.
                            game.particles[tiles[row][column].getValue() - 1].spawnEffect(tiles[row][column].getX() + 54f, tiles[row][column].getY()
                                    + 520f + 54f);

                            xSum += tiles[row][column].getX();
                            ySum += tiles[row][column].getY();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (bonusCleared) {
                        game.sounds.playBomb(tiles[row][column].getValue());
                    }

                    tiles[row][column].setMarked(false);
                    tiles[row][column].setSelected(false);
                    final int clearedRow = row;
                    final int clearedColumn = column;
                    // Shrinks the tile to nothing over 0.15 s, swaps in the first monster skin's
                    // animation while it is invisible, then grows it back over 0.15 s.
                    tiles[row][column].addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.15f), Actions.run(new Runnable() {

                        @Override
                        public void run () {
                            tiles[clearedRow][clearedColumn].setAnimation(new Animation(0, game.skins.getMonsterSkin(0).getAtlas().getRegions(), Animation.PlayMode.NORMAL));
                        }
                    }), Actions.scaleTo(1, 1, 0.15f)));

                    // Value and selection reset at once while the animation still runs, so the
                    // cell is open for the next piece straight away.
                    tiles[row][column].setValue(0);
                    if (!bonusCleared) {
                        cellsCleared++;
                    }
                }
            }
        }

        // Worked scores: non-classic 3 cells x 5 = 15, 4 x 10 = 40, 5 x 15 = 75, 6 x 20 = 120;
        // classic 10 cells x 5 = 50 and 11 x 10 = 110.
        if (cellsCleared > 0) {
            int multiplier = 10;
            if (game.tileSpawner.getMode() == GameMode.CLASSIC) {
                if (cellsCleared <= 10) {
                    multiplier = 5;
                }
            } else {
                if (cellsCleared == 5) {
                    multiplier = 15;
                } else if (cellsCleared > 5) {
                    multiplier = 20;
                } else if (cellsCleared != 4) {
                    multiplier = 5;
                }
            }
            // The points are added to both score and scoreSinceBonus.
            game.tileSpawner.score += multiplier * cellsCleared;

            game.tileSpawner.scoreSinceBonus += multiplier * cellsCleared;

            scorePopup.setText(String.valueOf(multiplier * cellsCleared));
            // Centres the 216-wide popup on the average x of the scored tiles' origins, at their
            // average y; cellsCleared > 0 keeps the divisions defined.
            scorePopup.setBounds(xSum / cellsCleared - 108f, ySum / cellsCleared, 216f, 108f);
            scorePopup.setAlignment(Align.center);
            scorePopup.fitTextToWidth();
            // Shows at full opacity and normal size, then over one second fades out, rises 175 and
            // doubles in size.
            scorePopup.addAction(Actions.sequence(Actions.alpha(1), Actions.scaleTo(1, 1), Actions.parallel(Actions.fadeOut(1.0f),
                    Actions.moveBy(0, 70 * 2.5f, 1.0f), Actions.scaleTo(2, 2, 1.0f))));

            try {
                game.sounds.playDrop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True as soon as Piece.isValidMove accepts any anchor cell, scanned row by row.
     */
    private boolean canPlace (Piece pattern) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (pattern.isValidMove(tiles, row, column)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same row-major scan as canPlace, so it finds the cell canPlace stopped at; (-1, -1) when
     * nothing fits.
     */
    private Position findPlacement (Piece pattern) {
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (pattern.isValidMove(tiles, row, column)) {
                    return new Position(row, column);
                }
            }
        }
        return new Position(-1, -1);
    }

    /**
     * For each shadow tile, every open board tile it overlaps takes the shadow's look at 40% alpha
     * and fills the next selector; open tiles not yet claimed in this pass are reset to the empty
     * block, value 0 and full alpha. Selected tiles are never touched. selectors must have room
     * for every overlap found, or the write throws.
     */
    public void previewPattern (Piece pattern) {
        pattern.clearSelectors();

        int maxCells = 0;

        for (HintTile shadowTile : pattern.getTiles()) {
            for (int row = 0; row < 10; row++) {
                for (int column = 0; column < 10; column++) {
                    if (!tiles[row][column].getSelected()) {
                        if (overlaps(tiles[row][column], shadowTile)) {

                            tiles[row][column].setDrawable(shadowTile.getDrawable());
                            tiles[row][column].addAction(Actions.alpha(0.4f));
                            pattern.selectors[maxCells].setCell(row, column);
                            pattern.selectors[maxCells].setAnimation(shadowTile.getAnimation());
                            pattern.selectors[maxCells].setType(shadowTile.getValue());
                            maxCells++;
                        } else {
                            // containsCell keeps a later shadow tile's sweep from wiping a cell an
                            // earlier shadow tile already claimed.
                            if (!containsCell(row, column, pattern, maxCells)) {
                                tiles[row][column].setDrawable(game.skins.getBlockSkin().getDrawable("0"));
                                tiles[row][column].setValue(0);
                                tiles[row][column].addAction(Actions.alpha(1f));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every child must be a Piece, or the cast throws.
     */
    public boolean canPlaceAny (Group patterns) {
        for (Actor a : patterns.getChildren()) {
            if (canPlace((Piece)a)) {
                return true;
            }
        }
        return false;
    }

    public HintTile[][] getTiles () {
        return tiles;
    }

    /**
     * Counts every cell whose selected flag is off, whatever its value.
     */
    public int countOpenCells () {
        int openCells = 0;
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (!tiles[row][column].getSelected()) {
                    openCells++;
                }
            }
        }
        return openCells;
    }

    /**
     * Pulses and applies the first piece, in child order, that fits anywhere, at the first fitting
     * cell in row-major order; does nothing when none fits.
     */
    public void showHint (Group patterns) {
        if (patterns.getChildren().size > 0) {
            for (int i = 0; i < patterns.getChildren().size; i++) {
                Piece pattern = (Piece)patterns.getChildren().get(i);
                if (canPlace(pattern)) {
                    pattern.startPulse();
                    pattern.applyMove(tiles, findPlacement(pattern).getRow(), findPlacement(pattern).getColumn());
                    return;
                }
            }
        }
    }

    /**
     * Slides the piece back to its start over 0.25 s and wipes the preview from every open tile.
     */
    public void resetPattern (Piece pattern) {
        pattern.addAction(Actions.moveTo(pattern.startX, pattern.startY, 0.25f));
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (!tiles[row][column].getSelected()) {
                    tiles[row][column].setDrawable(game.skins.getBlockSkin().getDrawable("0"));
                    tiles[row][column].addAction(Actions.alpha(1f));
                    tiles[row][column].setValue(0);
                }
            }
        }
    }

    /**
     * Counts every cell whose value is not negative, so only -1 cells are left out.
     */
    public int countPlayableCells () {
        int numOccupied = 0;
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (tiles[row][column].getValue() >= 0) {
                    numOccupied++;
                }
            }
        }

        return numOccupied;
    }

    /**
     * Stops every tile's pulse, then calls deactivate on each piece.
     */
    public void clearHint (Group patterns) {

        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                tiles[row][column].stopPulse();
            }
        }
        if (patterns.getChildren().size > 0) {
            int i = 0;
            while (i < patterns.getChildren().size) {
                Piece pattern = (Piece)(patterns.getChildren().get(i));
                pattern.deactivate();
                i++;
            }
        }
    }

    /**
     * Precondition: isInBounds must be true, since a selector left at -1 would index outside the
     * array. Each covered tile takes the selector's value, ownership, full alpha and animation
     * before processMarks runs on the new board.
     */
    public void commitPattern (Piece pattern) {

        for (CellData s : pattern.selectors) {

            tiles[s.getRow()][s.getColumn()].addAction(Actions.alpha(1));
            tiles[s.getRow()][s.getColumn()].setValue(s.getType());
            tiles[s.getRow()][s.getColumn()].setSelected(true);
            tiles[s.getRow()][s.getColumn()].setAnimation(s.getAnimation());
        }

        processMarks();
    }

    /**
     * A row or column of -1 in any selector counts as off the board.
     */
    public boolean isInBounds (Piece pattern) {
        for (CellData s : pattern.selectors) {
            if (s.getRow() == -1) {
                return false;
            }
            if (s.getColumn() == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Falls back to the piece's start position; otherwise snaps to the stage position of the last
     * tile, in row-major order, that the piece's first tile overlaps.
     */
    public Vector2 getSnapPosition (Piece pattern) {
        dragPosition.set(pattern.startX, pattern.startY);
        originOffset.set(0f, 0f);
        for (int row = 0; row < 10; row++) {
            for (int column = 0; column < 10; column++) {
                if (overlaps(tiles[row][column], pattern.getTiles()[0])) {
                    // localToStageCoordinates writes into and returns originOffset, so its value
                    // is copied into dragPosition, and originOffset is reset before each use.
                    dragPosition.set(tiles[row][column].localToStageCoordinates(originOffset));
                }
            }
        }
        return dragPosition;
    }
}
