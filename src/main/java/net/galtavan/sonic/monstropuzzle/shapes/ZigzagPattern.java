/*
 * Defines a five-tile piece made of a full three-cell column plus the two end cells of the next
 * column, which leaves (x+1,y+1) open. buildTiles draws it as 108-pixel tiles in that layout.
 * isValidMove checks that the two-column, three-row box fits and that the five cells are free.
 * applyMove repeats that check before pulsing them, so an anchor that fails pulses nothing.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class ZigzagPattern extends Piece {

	public ZigzagPattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// tiles[2] and tiles[4], the two tiles in the last row at pixel y 324, use colors.get(1);
		// the other three use entry 0.
		kind = 44;
		selectors = new CellData[5];
		initSelectors();
		tiles = new HintTile[5];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(108.0f, 108.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(108.0f, 216.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[2].setValue(colors.get(1));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(108.0f, 324.0f);
		addActor(tiles[2]);
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[3].setValue(colors.get(0));
		tiles[3].setSize(108.0f, 108.0f);
		tiles[3].setOrigin(54.0f, 54.0f);
		tiles[3].setPosition(216.0f, 108.0f);
		addActor(tiles[3]);
		tiles[4] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[4].setValue(colors.get(1));
		tiles[4].setSize(108.0f, 108.0f);
		tiles[4].setOrigin(54.0f, 54.0f);
		tiles[4].setPosition(216.0f, 324.0f);
		addActor(tiles[4]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// The piece is only two columns wide, so x may go up to 8 (x+1 is at most 9) while y stops
		// at 7 (y+2 is at most 9). The open cell (x+1,y+1) is not read.
		if (x >= 9 || y >= 8 || cells[x][y].getSelected() || cells[x][y + 1].getSelected()
				|| cells[x][y+2].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+1][y+2].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (x >= 9 || y >= 8 || cells[x][y].getSelected() || cells[x][y + 1].getSelected()
				|| cells[x][y+2].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+1][y+2].getSelected())
			return;
		// Pulses the same five cells as the check above: column x first, then the two end cells of
		// column x+1.
		cells[x][y].startPulse();
		cells[x][y+1].startPulse();
		cells[x][y+2].startPulse();
		cells[x+1][y].startPulse();
		cells[x+1][y+2].startPulse();	
	}

}
