/*
 * Defines a three-cell piece, all in the first colour: one cell on the left, and two cells in the
 * next column, one row above it and one row below it. The board methods mirror that layout, using
 * cells (x, y+1), (x+1, y+2) and (x+1, y) from the anchor.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SideTPiece extends Piece {

	public SideTPiece(MonstroGame game, float posX, float posY) {
		super(game, posX, posY);
	}

	@Override
	protected void buildTiles() {
		kind = 30;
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
		tiles[1].setPosition(216, 324);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(216, 108);
		addActor(tiles[2]);
	}

	@Override
	public boolean isValidMove(HintTile[][] tiles, int x, int y) {
		// x < 9 and y < 8 cap the reach at x+1 and y+2, so x = 8, y = 7 reads up to tiles[9][9].
		// Negative anchors are not checked.
		return x < 9 && y < 8
				&& !tiles[x][y + 1].getSelected()
				&& !tiles[x + 1][y + 2].getSelected()
				&& !tiles[x + 1][y].getSelected();
	}

	@Override
	public void applyMove(HintTile[][] tiles, int x, int y) {
		// Nothing pulses unless all three cells pass the same test as isValidMove.
		if (x < 9 && y < 8 && !tiles[x][y + 1].getSelected() && !tiles[x + 1][y + 2].getSelected()) {
			if (!tiles[x + 1][y].getSelected()) {
				tiles[x][y + 1].startPulse();
				tiles[x + 1][y + 2].startPulse();
				tiles[x + 1][y].startPulse();
			}
		}
	}
}
