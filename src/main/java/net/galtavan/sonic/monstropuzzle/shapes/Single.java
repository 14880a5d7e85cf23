/*
 * Builds a one-tile piece in the first shuffled color and checks and marks the single board cell
 * (x, y).
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Single extends Piece {

	public Single(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		selectors = new CellData[1];
		initSelectors();

		kind = 0;
		tiles = new HintTile[1];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		// Position 216, 216 plus origin 54 gives 270, the centre of the 540-pixel bounds Piece
		// sets.
		tiles[0].setPosition(108 * 2, 108 * 2);
		addActor(tiles[0]);
	}
	
	@Override
	public boolean isValidMove(final HintTile[][] gameTiles, final int x, final int y) {

		return !gameTiles[x][y].getSelected();
	}

	@Override
	public void applyMove(final HintTile[][] gameTiles, final int x, final int y) {

		// Pulses the cell only when it is not already selected.
		if (!gameTiles[x][y].getSelected()) {

			gameTiles[x][y].startPulse();
		}
	}
} // end of class
