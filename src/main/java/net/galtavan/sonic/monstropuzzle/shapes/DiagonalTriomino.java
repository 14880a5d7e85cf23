/*
 * Defines a three-cell piece running down the main diagonal from the anchor (row, column).
 * buildTiles places three single-colour preview tiles. The board logic goes through two private
 * helpers: isValidMove forwards to fits and applyMove to pulseCells. Both test the tiles at (row,
 * column), (row+1, column+1) and (row+2, column+2), and the pulse starts only when none of them is
 * selected.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Three cells on the main diagonal, at offsets (0,0), (1,1) and (2,2) from the anchor
 * (row, column).
 */
public class DiagonalTriomino extends Piece {
	
	public DiagonalTriomino (MonstroGame g,float x, float y) {
		super(g,x,y);
	}


	/**
	 * Builds the preview: one selector per covered cell, then three 108-unit tiles, each with its
	 * origin at its middle (54,54).
	 */
	protected void buildTiles() {
		kind = 17;
		selectors = new CellData[3];
		initSelectors();
		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		// Offsets map to preview positions as 108 plus 108 times the offset, x from the row and y
		// from the column, so the three tiles step from (108,108) to (324,324).
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);

		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(216, 216);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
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
		// Anchors with an index of 8 or more return false without touching the array.
		if (row >= 8 || column >= 8) return false;
		// For anchor (5,5) the checks read (5,5), (6,6) and (7,7). Each selected tile clears
		// valid, but later checks still run.
		if (hintTiles[row][column].getSelected() == true) valid = false;
		if (hintTiles[row+1][column+1].getSelected() == true) valid = false;
		if (hintTiles[row+2][column+2].getSelected() == true) valid = false;
		return valid;
	}
	
	private void pulseCells(HintTile[][] hintTiles, int row, int column)
	{
		if (row >= 8 || column >= 8) return;
		// These are the same three tests as fits, nested, so either the whole diagonal pulses or
		// nothing does.
		if (hintTiles[row][column].getSelected() != true){ 
		 if (hintTiles[row+1][column+1].getSelected() != true){
			if (hintTiles[row+2][column+2].getSelected() != true){
				hintTiles[row][column].startPulse();
				hintTiles[row+1][column+1].startPulse();
				hintTiles[row+2][column+2].startPulse();
			}
		}
		}

		
	}

}
