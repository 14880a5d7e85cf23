/*
 * Models a three-cell piece whose cells sit at the corners of an L, two steps apart. buildTiles
 * places one preview tile per cell, each in its own colour. isValidMove delegates to fits and
 * applyMove to pulseCells, and both read the board at the same three offsets from the anchor (row,
 * column). A placement counts only when all three covered board tiles are unselected, and only
 * then are they pulsed.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Three-cell piece covering offsets (0,0), (2,0) and (2,2) from the anchor (row, column); the
 * cells are two steps apart, so none of them touch.
 */
public class BentTriomino extends Piece {
	
	public BentTriomino (MonstroGame g,float x, float y) {
		super(g,x,y);
	}


	@Override
	protected void buildTiles() {
		kind = 16;	
		selectors = new CellData[3];
		initSelectors();
		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);
		// Each tile takes its own entry of colors (0, 1 and 2), so colors needs at least three
		// entries here.
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		// x grows with the row offset and y with the column offset, at 108 per cell, so offset
		// (2,0) maps to (324,108).
		tiles[1].setPosition(324, 108);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108,108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(324, 324);
		addActor(tiles[2]);

	}
	
	
	@Override
	public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
		return  fits(hintTiles,row,column);
	}
	
	@Override
	public void applyMove(HintTile[][] hintTiles, int row, int column) {
		pulseCells(hintTiles,row,column);
		
	}
	
	// every cell the piece covers, relative to (row, column), must still be unselected
	private boolean fits(HintTile[][] hintTiles, int row, int column)
	{
		boolean  valid = true;
		// An anchor with a row or column of 8 or more fails before any tile is read.
		if (row >= 8 || column >= 8) return false;
		// For anchor (4,1) the checks read (4,1), (6,1) and (6,3). Any selected tile clears valid,
		// but the remaining checks still run.
		if (hintTiles[row][column].getSelected() == true) valid = false;
		if (hintTiles[row+2][column].getSelected() == true) valid = false;
		if (hintTiles[row+2][column+2].getSelected() == true) valid = false;
		return valid;
	}
	
	private void pulseCells(HintTile[][] hintTiles, int row, int column)
	{
		if (row >= 8 || column >= 8) return;
		// All three tiles must be unselected before any pulse starts, the same rule fits applies,
		// so the board pulses either the whole piece or nothing.
		if (hintTiles[row][column].getSelected() != true){ 
		 if (hintTiles[row+2][column].getSelected() != true){
			if (hintTiles[row+2][column+2].getSelected() != true){
				hintTiles[row][column].startPulse();
				hintTiles[row+2][column].startPulse();
				hintTiles[row+2][column+2].startPulse();
			}
		}
		}

		
	}

}
