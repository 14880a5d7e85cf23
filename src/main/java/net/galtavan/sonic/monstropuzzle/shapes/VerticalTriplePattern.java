/*
 * Defines a three-tile piece in a single column. On the board it covers cells (x,y), (x,y+1) and
 * (x,y+2), drawn as three stacked 108-pixel tiles. isValidMove checks that the column fits and is
 * free; applyMove repeats that check and pulses the cells only when it passes.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class VerticalTriplePattern extends Piece {

	public VerticalTriplePattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// The middle tile takes colors.get(1) and the two end tiles take colors.get(0).
		kind = 43;
		selectors = new CellData[3];
		initSelectors();
		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(216.0f, 108.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(216.0f, 216.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(216.0f, 324.0f);
		addActor(tiles[2]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// y < 8 keeps y+2 within row 9. Only the row bound is tested, since the piece never leaves
		// column x.
		if (y >= 8 || cells[x][y].getSelected() || cells[x][y+1].getSelected()
				|| cells[x][y+2].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (y >= 8 || cells[x][y].getSelected() || cells[x][y+1].getSelected()
				|| cells[x][y+2].getSelected())
			return;
		cells[x][y].startPulse();
		cells[x][y+1].startPulse();
		cells[x][y+2].startPulse();
	}

}
