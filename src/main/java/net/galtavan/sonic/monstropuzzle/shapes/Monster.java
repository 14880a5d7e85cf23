/*
 * Builds a one-tile bonus piece with the fixed value 49 and checks and marks a single board cell
 * (x, y).
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Monster extends Piece {

	public Monster(final MonstroGame game, final float x, final float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		selectors = new CellData[1];
		initSelectors();

		kind = 49;
		tiles = new HintTile[1];
		// Uses the bonus skin for 49 instead of a shuffled color, so the colors array is never
		// read here.
		tiles[0] = new HintTile(game.skins.getBonusSkin(49), true);
		tiles[0].setValue(49);
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		tiles[0].setPosition(108 * 2, 108 * 2);
		addActor(tiles[0]);
	}

	@Override
	public boolean isValidMove(final HintTile[][] gameTiles, final int x, final int y) {

		// No bounds check: any x, y is indexed directly.
		return !gameTiles[x][y].getSelected();
	}

	@Override
	public void applyMove(final HintTile[][] gameTiles, final int x, final int y) {

		if (!gameTiles[x][y].getSelected()) {

			gameTiles[x][y].startPulse();
		}
	}
} // end of class
