/*
 * Defines a four-cell piece: two first-colour cells in the left column, two rows apart, and two
 * second-colour cells side by side on the row between them. On the board these are (x, y), (x,
 * y+2), (x+1, y+1) and (x+2, y+1), the same layout that buildTiles draws in 108-pixel steps.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class ZigzagPiece extends Piece {

	public ZigzagPiece(MonstroGame game, float posX, float posY) {
		super(game, posX, posY);
	}

	@Override
	protected void buildTiles() {
		kind = 28;
		selectors = new CellData[4];
		initSelectors();

		// colors needs at least two entries: tiles 0 and 1 use the first colour and tiles 2 and 3
		// use the second.
		tiles = new HintTile[4];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(108, 324);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[2].setValue(colors.get(1));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(216, 216);
		addActor(tiles[2]);

		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[3].setValue(colors.get(1));
		tiles[3].setSize(108, 108);
		tiles[3].setOrigin(54, 54);
		tiles[3].setPosition(324, 216);
		addActor(tiles[3]);
	}

	@Override
	public boolean isValidMove(HintTile[][] tiles, int x, int y) {
		// x < 8 and y < 8 cap the reach at x+2 and y+2; e.g. anchor (7, 7) touches (7, 7), (7, 9),
		// (8, 8) and (9, 8).
		return x < 8 && y < 8
				&& !tiles[x][y].getSelected()
				&& !tiles[x][y + 2].getSelected()
				&& !tiles[x + 1][y + 1].getSelected()
				&& !tiles[x + 2][y + 1].getSelected();
	}

	@Override
	public void applyMove(HintTile[][] tiles, int x, int y) {
		if (x < 8 && y < 8 && !tiles[x][y].getSelected() && !tiles[x][y + 2].getSelected()) {
			if (!tiles[x + 1][y + 1].getSelected() && !tiles[x + 2][y + 1].getSelected()) {
				tiles[x][y].startPulse();
				tiles[x][y + 2].startPulse();
				tiles[x + 1][y + 1].startPulse();
				tiles[x + 2][y + 1].startPulse();
			}
		}
	}
}
