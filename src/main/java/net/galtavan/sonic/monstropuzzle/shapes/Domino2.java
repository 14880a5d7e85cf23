package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Two cells at offsets (0,0) and (2,0), with one cell gap between them along u.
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
	public boolean isValidMove(HintTile[][] sels, int u, int v) {
		return  isValidActionPerformed(sels,u,v);
	}
	
	@Override
	public void applyMove(HintTile[][] sels, int u, int v) {
		applyActionPerformed(sels,u,v);
		
	}
	
	// both cells lie in column v, so only the row needs a bounds check
	private boolean isValidActionPerformed(HintTile[][] soln, int u, int v)
	{
		boolean  rv = true;
		// v is not range-checked here, so callers must pass an in-range v.
		if (u >= 8 ) return false;
		if (soln[u][v].getSelected() == true) rv = false; 
		if (soln[u+2][v].getSelected() == true) rv = false;
		return rv;
	}
	
	private void applyActionPerformed(HintTile[][] soln, int u, int v)
	{
		if (u >= 8 ) return;
		// Both cells must be free before either one pulses.
		if (soln[u][v].getSelected() != true){ 
		 if (soln[u+2][v].getSelected() != true){
			soln[u][v].startPulse();
			soln[u+2][v].startPulse();
		 }
		}

		
	}

}
