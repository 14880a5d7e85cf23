/*
 * Defines a 2 by 2 piece whose four cells each take their own colour, colors.get(0) to
 * colors.get(3), so the colour list needs at least four entries. The tile at piece offset (108,
 * 108) maps to board cell (x, y) and the one at (216, 216) maps to (x+1, y+1). The board methods
 * test and pulse that square.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SquarePiece extends Piece {

	public SquarePiece(MonstroGame game, float posX, float posY) {
		super(game, posX, posY);
	}

	@Override
	protected void buildTiles() {
		selectors = new CellData[4];
		initSelectors();

		kind = 3;
		tiles = new HintTile[4];

		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		// The origin 54, 54 is half of the 108-pixel tile, so any scale or rotation pivots on the
		// tile's centre.
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(216, 108);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108, 108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(108, 216);
		addActor(tiles[2]);

		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(3)));
		tiles[3].setValue(colors.get(3));
		tiles[3].setSize(108, 108);
		tiles[3].setOrigin(54, 54);
		tiles[3].setPosition(216, 216);
		addActor(tiles[3]);
	}

	@Override
	public boolean isValidMove(HintTile[][] tiles, int x, int y) {
		// x < 9 and y < 9 keep x+1 and y+1 within index 9; e.g. x = 8, y = 8 covers cells 8 and 9
		// on both axes.
		return x < 9 && y < 9
				&& !tiles[x][y].getSelected()
				&& !tiles[x + 1][y].getSelected()
				&& !tiles[x][y + 1].getSelected()
				&& !tiles[x + 1][y + 1].getSelected();
	}

	@Override
	public void applyMove(HintTile[][] tiles, int x, int y) {
		// Pulses all four cells only when none of them is selected.
		if (x < 9 && y < 9 && !tiles[x][y].getSelected() && !tiles[x + 1][y].getSelected()) {
			if (!tiles[x][y + 1].getSelected() && !tiles[x + 1][y + 1].getSelected()) {
				tiles[x][y].startPulse();
				tiles[x + 1][y].startPulse();
				tiles[x][y + 1].startPulse();
				tiles[x + 1][y + 1].startPulse();
			}
		}
	}
}
