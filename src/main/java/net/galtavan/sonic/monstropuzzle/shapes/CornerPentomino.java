/*
 * Describes a five-cell piece covering the four corners and the centre of a 3 by 3 block anchored
 * at (row, column). buildTiles builds a matching preview of five single-colour tiles. isValidMove
 * and applyMove work directly on the board array without helper methods. isValidMove accepts an
 * anchor only if all five covered tiles are unselected, and applyMove pulses those five under the
 * same condition.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * The cells form an X shape at offsets (0,0), (0,2), (1,1), (2,0) and (2,2).
 */
public class CornerPentomino extends Piece {
	


	public CornerPentomino (MonstroGame g,float x, float y) {
		super(g,x,y);
	}

	
	protected void buildTiles() {
		// selectors gets one slot per covered cell, five for this piece.
		selectors = new CellData[5];
		initSelectors();
		kind = 21;
		tiles = new HintTile[5];

		// Every tile uses colors.get(0), giving the whole piece one skin.
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		// Preview x follows the row offset and y the column offset, at 108 per cell, so the centre
		// cell (1,1) sits at (216,216) and the corners sit at 108 and 324.
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);
		
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(108, 324);
		addActor(tiles[1]);

		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108,108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(216, 216);

		addActor(tiles[2]);
		
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[3].setValue(colors.get(0));
		tiles[3].setSize(108,108);
		tiles[3].setOrigin(54, 54);
		tiles[3].setPosition(324, 108);
		addActor(tiles[3]);
	
		
		tiles[4] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[4].setValue(colors.get(0));
		tiles[4].setSize(108,108);
		tiles[4].setOrigin(54, 54);
		tiles[4].setPosition(324, 324);
	
		addActor(tiles[4]);
		
		
	}
	
	

	
	// every cell the piece covers, relative to (row, column), must still be unselected
	@Override
	public boolean isValidMove(HintTile[][] hintTiles, int row, int column)
	{
		boolean  valid = true;
		// Both indices must be below 8 before any tile is read, so anchor (8,0) returns false at
		// once.
		if (row >= 8 || column >= 8) return false;
		// The checks run in full even after a selected tile is found. Anchor (3,3) reads (3,3),
		// (3,5), (4,4), (5,3) and (5,5).
		if (hintTiles[row][column].getSelected() == true) valid = false; 
		if (hintTiles[row][column+2].getSelected() == true) valid = false;
		if (hintTiles[row+1][column+1].getSelected() == true) valid = false;
		if (hintTiles[row+2][column].getSelected() == true) valid = false;
		if (hintTiles[row+2][column+2].getSelected() == true) valid = false;
		return valid;
	}
	
	@Override
	public void applyMove(HintTile[][] hintTiles, int row, int column)
	{
		if (row >= 8 || column >= 8) return;
		// The five nested tests repeat the rule from isValidMove, so the pulse starts on all five
		// cells or on none of them.
		if (hintTiles[row][column].getSelected() != true){ 
			if (hintTiles[row][column+2].getSelected() != true){
				if (hintTiles[row+1][column+1].getSelected() != true){
					if (hintTiles[row+2][column].getSelected() != true){
						if (hintTiles[row+2][column+2].getSelected() != true){

							hintTiles[row][column].startPulse();
							hintTiles[row][column+2].startPulse();
							hintTiles[row+1][column+1].startPulse();
							hintTiles[row+2][column].startPulse();
							hintTiles[row+2][column+2].startPulse();
						}
					}
				}
			}
		}
		
	}


}
