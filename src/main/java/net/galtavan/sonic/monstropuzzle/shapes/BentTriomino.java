package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Three-cell piece covering offsets (0,0), (2,0) and (2,2) from the anchor (u, v); the cells are
 * two steps apart, so none of them touch.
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
		// Each tile takes its own color, so colors needs at least three entries. Preview pixel =
		// 108 + 108 × offset, so offset 2 gives 324.
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		tiles[0].setPosition(108, 108);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(324, 108);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(2)));
		tiles[2].setValue(colors.get(2));
		tiles[2].setSize(108,108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(324, 324);
		addActor(tiles[2]);

	}
	
	
	/**
	 * Only checks the cells. applyMove repeats the same test, so it does not rely on this being
	 * called first.
	 */
	@Override
	public boolean isValidMove(HintTile[][] sels, int u, int v) {
		return  isValidActionPerformed(sels,u,v);
	}
	
	@Override
	public void applyMove(HintTile[][] sels, int u, int v) {
		applyActionPerformed(sels,u,v);
		
	}
	
	// every cell the piece covers, relative to (u, v), must still be unselected
	private boolean isValidActionPerformed(HintTile[][] soln, int u, int v)
	{
		boolean  rv = true;
		// Anchors of 8 or more return false before any cell is read.
		if (u >= 8 || v >= 8) return false;
		if (soln[u][v].getSelected() == true) rv = false;
		if (soln[u+2][v].getSelected() == true) rv = false;
		if (soln[u+2][v+2].getSelected() == true) rv = false;
		return rv;
	}
	
	private void applyActionPerformed(HintTile[][] soln, int u, int v)
	{
		if (u >= 8 || v >= 8) return;
		// Pulses only when all three cells are free, so a partly blocked move changes nothing.
		if (soln[u][v].getSelected() != true){ 
		 if (soln[u+2][v].getSelected() != true){
			if (soln[u+2][v+2].getSelected() != true){
				soln[u][v].startPulse();
				soln[u+2][v].startPulse();
				soln[u+2][v+2].startPulse();
			}
		}
		}

		
	}

}
