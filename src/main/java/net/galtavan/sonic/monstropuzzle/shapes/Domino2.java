package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Two cells at offsets (0,0) and (2,0), with one cell gap between them along the row index.
 */
public class Domino2 extends Piece{


	public Domino2 (MonstroGame g,float x, float y) {
		super(g,x,y);
	}


	protected void buildTiles() {
		selectors = new CellData[2];
		initSelectors();
		kind = 2;
		tiles = new HintTile[2];
		
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		// Both preview tiles sit on the middle line (216) of the 3×3 preview, at 108 and 324 along
		// x.
		tiles[0].setPosition(108, 216);

		addActor(tiles[0]);
		
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(324, 216);
   	
		addActor(tiles[1]);

		
		
	}
	

	
	@Override
	public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
		return  fits(hintTiles,row,column);
	}
	
	@Override
	public void applyMove(HintTile[][] hintTiles, int row, int column) {
		pulseCells(hintTiles,row,column);
		
	}
	
	// both cells lie in one column, so only the row needs a bounds check
	private boolean fits(HintTile[][] hintTiles, int row, int column)
	{
		boolean  valid = true;
		// column is not range-checked here, so callers must pass an in-range column.
		if (row >= 8 ) return false;
		if (hintTiles[row][column].getSelected() == true) valid = false; 
		if (hintTiles[row+2][column].getSelected() == true) valid = false;
		return valid;
	}
	
	private void pulseCells(HintTile[][] hintTiles, int row, int column)
	{
		if (row >= 8 ) return;
		// Both cells must be free before either one pulses.
		if (hintTiles[row][column].getSelected() != true){ 
		 if (hintTiles[row+2][column].getSelected() != true){
			hintTiles[row][column].startPulse();
			hintTiles[row+2][column].startPulse();
		 }
		}

		
	}

}
