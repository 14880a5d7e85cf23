/*
 * Validates and applies a move at one cell of a HintTile grid.
 */
package net.galtavan.sonic.monstropuzzle.contract;

import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public interface MoveRules
{
	 boolean isValidMove(HintTile[][] grid, int ax, int ay);
	 void applyMove(HintTile[][] grid, int ax, int ay);
}
