/*
 * Builds a four-tile square from the corners of a 3x3 block and checks and marks those corner
 * cells on the board. Tiles at local (1, 1), (3, 1), (1, 3) and (3, 3) map to board (x, y), (x +
 * 2, y), (x, y + 2) and (x + 2, y + 2). The cells between them are never read or marked.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Square class
 */
public class Square extends Piece {

	public Square(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		// Kind 11 is the first value in getSaveData output.
		kind = 11;

		selectors = new CellData[4];
		initSelectors();

		tiles = new HintTile[4];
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
		tiles[1].setPosition(108 * 3, 108);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(108 / 2, 108 / 2);
		tiles[2].setPosition(108, 108 * 3);
		addActor(tiles[2]);

		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(3)));
		tiles[3].setValue(colors.get(3));
		tiles[3].setSize(108, 108);
		tiles[3].setOrigin(108 / 2, 108 / 2);
		tiles[3].setPosition(108 * 3, 108 * 3);
		addActor(tiles[3]);
	}

	@Override
	public boolean isValidMove(HintTile[][] gameTiles, int x, int y) {

		// With x = 7, y = 7 the far corner is (9, 9); x = 8 fails on the bound before
		// gameTiles[10] is touched.
		final boolean canPlace = x < 8 && y < 8 && !gameTiles[x][y].getSelected()
			&& !gameTiles[x + 2][y].getSelected() && !gameTiles[x][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 2].getSelected();
		return canPlace;
	}

	@Override
	public void applyMove(HintTile[][] gameTiles, int x, int y) {

		// Same test as isValidMove, so applyMove does nothing for any anchor that method rejects.
		if (x < 8 && y < 8 && !gameTiles[x][y].getSelected()
			&& !gameTiles[x + 2][y].getSelected() && !gameTiles[x][y + 2].getSelected()
			&& !gameTiles[x + 2][y + 2].getSelected()) {

			gameTiles[x][y].startPulse();
			gameTiles[x + 2][y].startPulse();
			gameTiles[x][y + 2].startPulse();
			gameTiles[x + 2][y + 2].startPulse();
		}
	}
	
} // end of class
