/*
 * Defines a five-tile plus-shaped piece. Its tiles sit at the centre of a 3x3 box and at the
 * middle of each of its four edges. On the board the same layout covers (x+1,y+1) and its four
 * orthogonal neighbours, so the anchor (x,y) is the box's corner, which the piece itself never
 * covers. isValidMove tests that the box fits and those five cells are free; applyMove repeats the
 * test and then pulses them.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class PlusPattern extends Piece {

	public PlusPattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// Only the centre tile, tiles[2], uses colors.get(1); the four arms use entry 0.
		kind = 42;
		selectors = new CellData[5];
		initSelectors();
		tiles = new HintTile[5];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(108.0f, 216.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(216.0f, 108.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[2].setValue(colors.get(1));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(216.0f, 216.0f);
		addActor(tiles[2]);
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[3].setValue(colors.get(0));
		tiles[3].setSize(108.0f, 108.0f);
		tiles[3].setOrigin(54.0f, 54.0f);
		tiles[3].setPosition(216.0f, 324.0f);
		addActor(tiles[3]);
		tiles[4] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[4].setValue(colors.get(0));
		tiles[4].setSize(108.0f, 108.0f);
		tiles[4].setOrigin(54.0f, 54.0f);
		tiles[4].setPosition(324.0f, 216.0f);
		addActor(tiles[4]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// Both bounds are < 8 because the box reaches x+2 and y+2. The box's corner cells, such as
		// (x,y), are never read, so they may already be selected.
		if (x >= 8 || y >= 8 || cells[x+1][y].getSelected() || cells[x+1][y + 1].getSelected()
				|| cells[x+1][y+2].getSelected() || cells[x+2][y+1].getSelected()
				|| cells[x][y+1].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (x >= 8 || y >= 8 || cells[x+1][y].getSelected() || cells[x+1][y + 1].getSelected()
				|| cells[x+1][y+2].getSelected() || cells[x+2][y+1].getSelected()
				|| cells[x][y+1].getSelected())
			return;
		// Pulses the left arm, then the middle column from y to y+2, then the right arm.
		cells[x][y+1].startPulse();
		cells[x+1][y].startPulse();
		cells[x+1][y + 1].startPulse();
		cells[x+1][y+2].startPulse();
		cells[x+2][y+1].startPulse();	
	}

}
