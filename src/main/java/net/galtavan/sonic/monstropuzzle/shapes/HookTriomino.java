package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Three cells at offsets (0,2), (1,0) and (2,2). The anchor cell (u, v) is not covered.
 */
public class HookTriomino extends Piece{

	
	
	public HookTriomino (MonstroGame g,float x, float y) {
		super(g,x,y);
	}

	
	protected void buildTiles() {
		kind = 22;
		selectors = new CellData[3];
		initSelectors();
		tiles = new HintTile[3];

		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108,108);
		tiles[0].setOrigin(54, 54);
		// Preview pixel = 108 + 108 × offset, so (0,2) sits at (108, 324) and (1,0) at (216, 108).
		tiles[0].setPosition(108, 324);
		addActor(tiles[0]);
		
		
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108,108);
		tiles[1].setOrigin(54, 54);
		tiles[1].setPosition(216, 108);
		addActor(tiles[1]);
		
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108,108);
		tiles[2].setOrigin(54, 54);
		tiles[2].setPosition(324, 324);
		addActor(tiles[2]);

		
	}
	
	
	// every cell the piece covers, relative to (u, v), must still be unselected
	@Override
	public boolean isValidMove(HintTile[][] soln, int u, int v)
	{
		boolean  rv = true;
		// Anchors of 8 or more return false before any cell is read.
		if (u >= 8 || v >= 8) return false;
		if (soln[u][v+2].getSelected() == true) rv = false; 
		if (soln[u+1][v].getSelected() == true) rv = false;
		if (soln[u+2][v+2].getSelected() == true) rv = false;
		return rv;
	}
	
	@Override
	public void applyMove(HintTile[][] soln, int u, int v)
	{
		if (u >= 8 || v >= 8) return;
		// Pulses only when all three cells are free.
		if (soln[u][v+2].getSelected() != true){ 
			if (soln[u+1][v].getSelected() != true){ 
				if (soln[u+2][v+2].getSelected() != true){
					soln[u][v+2].startPulse();
					soln[u+1][v].startPulse();
					soln[u+2][v+2].startPulse();
				}
		}
		}

	}


}
