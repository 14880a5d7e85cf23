/*
 * Models a four-cell piece: two cells side by side in the anchor row, then two more in column+2 at
 * rows row+1 and row+2. buildTiles builds a two-colour preview, with the first pair in colors
 * entry 0 and the second in entry 1. isValidMove reads the four covered board tiles and accepts
 * only when all are unselected. applyMove repeats the same test before starting a pulse on them.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Four cells at offsets (0,0), (0,1), (1,2) and (2,2): two cells in the anchor row, then a step
 * over to a pair at column+2.
 */
public class StairQuad extends Piece {

	
	public StairQuad (MonstroGame g,float x, float y) {
		super(g,x,y);
	}


	@Override
	protected void buildTiles() {
		kind = 19;
		// selectors gets one slot per covered cell, four for this piece.
		selectors = new CellData[4];
		initSelectors();

		tiles = new HintTile[4];

		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);
		
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(108, 216);
		addActor(tiles[1]);

		// Switching to colors.get(1) marks the step pair, so colors needs at least two entries.
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[2].setValue(colors.get(1));
		tiles[2].setSize(108,108);
		tiles[2].setOrigin(54, 54);
		// Offset (1,2) maps to (216,324) and (2,2) to (324,324): x rises with the row offset and y
		// with the column offset, 108 each.
		tiles[2].setPosition(216, 324);
		addActor(tiles[2]);
		
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[3].setValue(colors.get(1));
		tiles[3].setSize(108,108);
		tiles[3].setOrigin(54, 54);
		tiles[3].setPosition(324,324);
		addActor(tiles[3]);
	}

	
	
	// every cell the piece covers, relative to (row, column), must still be unselected
	@Override
	public boolean isValidMove(HintTile[][] hintTiles, int row, int column)
	{
		boolean  valid = true;
		// Anchors with either index at 8 or more return false before any read.
		if (row >= 8 || column >= 8) return false;
		// For anchor (1,1) the checks read (1,1), (1,2), (2,3) and (3,3). The checks keep running
		// after a selected tile is found.
		if (hintTiles[row][column].getSelected() == true) valid = false; 
		if (hintTiles[row][column+1].getSelected() == true) valid = false;
		if (hintTiles[row+1][column+2].getSelected() == true) valid = false;
		if (hintTiles[row+2][column+2].getSelected() == true) valid = false;
		return valid;
	}
	
	@Override
	public void applyMove(HintTile[][] hintTiles, int row, int column)
	{
		if (row >= 8 || column >= 8) return;
		// The four nested tests match isValidMove, so the pulse reaches all four cells or none.
		if (hintTiles[row][column].getSelected() != true){ 
			if (hintTiles[row][column+1].getSelected() != true){ 
				if (hintTiles[row+1][column+2].getSelected() != true){
					if (hintTiles[row+2][column+2].getSelected() != true){
					hintTiles[row][column].startPulse();
					hintTiles[row][column+1].startPulse();
					hintTiles[row+1][column+2].startPulse();
					hintTiles[row+2][column+2].startPulse();
					}
				}
		}
		}

	}

}
