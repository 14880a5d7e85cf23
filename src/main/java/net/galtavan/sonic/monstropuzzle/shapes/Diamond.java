/*
 * Builds a four-tile diamond around an empty centre and checks and marks the matching board cells.
 * Local slots (1, 2), (2, 3), (3, 2) and (2, 1) map to board (x, y + 1), (x + 1, y + 2), (x + 2, y
 * + 1) and (x + 1, y). The centre (x + 1, y + 1) and the anchor (x, y) stay out of both tests.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Diamond extends Piece {

	public Diamond(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		kind = 12;

		selectors = new CellData[4];
		initSelectors();

		tiles = new HintTile[4];
		// Tiles draw colors 0 to 3. Right after construction these differ, because the constructor
		// shuffles 1 to 6, but after reset they are whatever the saved array held.
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		tiles[0].setPosition(108, 108 * 2);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(108 / 2, 108 / 2);
		tiles[1].setPosition(108 * 2, 108 * 3);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(108 / 2, 108 / 2);
		tiles[2].setPosition(108 * 3, 108 * 2);
		addActor(tiles[2]);

		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(3)));
		tiles[3].setValue(colors.get(3));
		tiles[3].setSize(108, 108);
		tiles[3].setOrigin(108 / 2, 108 / 2);
		tiles[3].setPosition(108 * 2, 108);
		addActor(tiles[3]);
	}

	@Override
	public boolean isValidMove(HintTile[][] gameTiles, int x, int y) {

		// Bounds checks run first, so x = 8 or y = 8 returns false before any read at index 10.
		final boolean canPlace = x < 8 && y < 8 && !gameTiles[x][y + 1].getSelected()
			&& !gameTiles[x + 1][y].getSelected() && !gameTiles[x + 1][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 1].getSelected();
		return canPlace;
	}

	@Override
	public void applyMove(HintTile[][] gameTiles, int x, int y) {

		if (x < 8 && y < 8 && !gameTiles[x][y + 1].getSelected()
			&& !gameTiles[x + 1][y].getSelected() && !gameTiles[x + 1][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 1].getSelected()) {

			gameTiles[x][y + 1].startPulse();
			gameTiles[x + 1][y].startPulse();
			gameTiles[x + 1][y + 2].startPulse();
			gameTiles[x + 2][y + 1].startPulse();
		}
	}
	
} // end of class
