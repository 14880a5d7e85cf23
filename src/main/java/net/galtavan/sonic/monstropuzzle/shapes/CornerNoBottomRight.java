/*
 * Builds a three-tile corner piece with local slot (3, 1) empty and checks and marks its board
 * placement. Local column or row c maps to board offset c - 1 from (x, y), so tiles at (1, 1), (3,
 * 3) and (1, 3) match cells (x, y), (x + 2, y + 2) and (x, y + 2).
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class CornerNoBottomRight extends Piece {

	public CornerNoBottomRight(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		// Kind 15 is stored first in getSaveData output.
		kind = 15;

		selectors = new CellData[3];
		initSelectors();

		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(108 / 2, 108 / 2);
		tiles[1].setPosition(108 * 3, 108 * 3);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(108 / 2, 108 / 2);
		tiles[2].setPosition(108, 108 * 3);
		addActor(tiles[2]);
	}

	@Override
	public boolean isValidMove(HintTile[][] gameTiles, int x, int y) {

		// x < 8 and y < 8 keep x + 2 and y + 2 at 9 or less; the corner (x + 2, y) is neither
		// checked nor marked.
		final boolean canPlace = x < 8 && y < 8 && !gameTiles[x][y].getSelected()
			&& !gameTiles[x][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 2].getSelected();
		return canPlace;
	}

	@Override
	public void applyMove(HintTile[][] gameTiles, int x, int y) {

		// Repeats the isValidMove test, so an anchor it rejects leaves every board tile untouched.
		if (x < 8 && y < 8 && !gameTiles[x][y].getSelected()
			&& !gameTiles[x][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 2].getSelected()) {

			gameTiles[x][y].startPulse();
			gameTiles[x][y + 2].startPulse();
			gameTiles[x + 2][y + 2].startPulse();
		}
	}
	
} // end of class
