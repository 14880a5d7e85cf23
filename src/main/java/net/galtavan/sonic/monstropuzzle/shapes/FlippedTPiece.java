/*
 * Defines a three-cell piece, all in the first colour, whose middle cell sits one row below the
 * two outer cells. buildTiles places 108-pixel tiles in the piece. isValidMove and applyMove check
 * and pulse the same shape on the board grid, anchored at (x, y).
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class FlippedTPiece extends Piece {

	public FlippedTPiece(MonstroGame game, float posX, float posY) {
		super(game, posX, posY);
	}

	@Override
	protected void buildTiles() {
		kind = 31;
		// One selector slot per tile.
		selectors = new CellData[3];
		initSelectors();

		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 216);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(216, 108);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(324, 216);
		addActor(tiles[2]);
	}

	/**
	 * Reads (x, y+1), (x+1, y) and (x+2, y+1). x < 8 keeps x+2 at 9 or less, and y < 9 does the
	 * same for y+1. Only the upper bounds are tested.
	 */
	@Override
	public boolean isValidMove(HintTile[][] tiles, int x, int y) {
		return x < 8 && y < 9
				&& !tiles[x][y + 1].getSelected()
				&& !tiles[x + 1][y].getSelected()
				&& !tiles[x + 2][y + 1].getSelected();
	}

	@Override
	public void applyMove(HintTile[][] tiles, int x, int y) {
		// This is the same test as isValidMove, split over two ifs; the cells pulse only if all
		// three are free.
		if (x < 8 && y < 9 && !tiles[x][y + 1].getSelected() && !tiles[x + 1][y].getSelected()) {
			if (!tiles[x + 2][y + 1].getSelected()) {
				tiles[x][y + 1].startPulse();
				tiles[x + 1][y].startPulse();
				tiles[x + 2][y + 1].startPulse();
			}
		}
	}
}
