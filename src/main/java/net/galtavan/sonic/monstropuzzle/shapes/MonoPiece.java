/*
 * Defines a one-cell bonus piece with value 51, centred in the piece, that can be placed on any
 * unselected board cell.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class MonoPiece extends Piece {

	public MonoPiece(MonstroGame game, float posX, float posY) {
		super(game, posX, posY);
	}

	@Override
	protected void buildTiles() {
		selectors = new CellData[1];
		initSelectors();

		kind = 51;
		tiles = new HintTile[1];
		tiles[0] = new HintTile(game.skins.getBonusSkin(51), true);
		tiles[0].setValue(51);
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(216, 216);
		addActor(tiles[0]);
	}

	/**
	 * There is no bounds test here, so x and y must already be valid indices of the board array.
	 */
	@Override
	public boolean isValidMove(HintTile[][] tiles, int x, int y) {
		return !tiles[x][y].getSelected();
	}

	@Override
	public void applyMove(HintTile[][] tiles, int x, int y) {
		// Does nothing when the cell is already selected.
		if (!tiles[x][y].getSelected()) {
			tiles[x][y].startPulse();
		}
	}
}
