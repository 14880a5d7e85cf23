/*
 * Builds a horizontal pair of same-color tiles and checks and marks board cells (x, y) and (x + 1,
 * y).
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Domino extends Piece {

	public Domino(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		selectors = new CellData[2];
		initSelectors();

		// kind is set after initSelectors here; the order does not matter since neither step reads
		// the other.
		kind = 1;
		tiles = new HintTile[2];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		tiles[0].setPosition(108, 108 * 2);
		addActor(tiles[0]);

		// Reuses colors.get(0) so both halves show one color.
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(108 / 2, 108 / 2);
		tiles[1].setPosition(108 * 2, 108 * 2);
		addActor(tiles[1]);
	}
	
	@Override
	public boolean isValidMove(final HintTile[][] gameTiles, final int x, final int y) {

		// Only x is bounded, since the piece extends along x alone; y is indexed as given.
		return x < 9 && !gameTiles[x][y].getSelected() && !gameTiles[x + 1][y].getSelected();
	}

	@Override
	public void applyMove(final HintTile[][] gameTiles, final int x, final int y) {

		if (x < 9 && !gameTiles[x][y].getSelected() && !gameTiles[x + 1][y].getSelected()) {

			gameTiles[x][y].startPulse();
			gameTiles[x + 1][y].startPulse();
		}
	}
	
} // end of class
