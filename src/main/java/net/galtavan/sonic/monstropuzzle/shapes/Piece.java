package net.galtavan.sonic.monstropuzzle.shapes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntArray;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.contract.MoveRules;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

/**
 * Piece class to display a piece in the piece menu, hold piece data,
 * check valid moves, etc
 */
public abstract class Piece extends Group implements MoveRules {

	// tiles shown for this piece
	HintTile tiles[];

	// hold lookup coordinates of tiles [0][0]... etc.
	public CellData selectors[];
	public int kind;

	IntArray colors = new IntArray(6); // shuffled tile colors
	protected MonstroGame game;

	public float startX, startY; // piece starting position when shown in menu


	/**
	 * game and colors are set before buildTiles runs, because subclass buildTiles reads both.
	 */
	public Piece(final MonstroGame game, final float x, final float y) {

		this.game = game;

		startX = x;
		startY = y;
		setPosition(x, y);
		// 60 * 9 = 540, the width of five 108-pixel tile cells.
		setBounds(getX(), getY(), 60 * 9, 60 * 9);

		// Hide the pieces at first
		setVisible(false);

		// Create array of colors that will need shuffled to create random pieces
		for (int a = 1; a <= 6; a++) {

			colors.add(a);
		}
		// Values 1 to 6 occur once each, so a new piece's tiles get distinct colors.
		colors.shuffle(); // quickly mix it up for this iteration

		buildTiles();
	}

	// Each shape overrides this to build its tiles and cells
	protected void buildTiles() {}

	// rebuilds the piece with colors taken from a saved array
	public void reset(final int[] newArray) {

		// Reads the getSaveData layout, where colors start at index 2; only indices 2 to 6 are used.
		getChildren().clear();
		colors.clear();
		for (int a = 2; a < 7; a++) {

			colors.add(newArray[a]);
		}
		buildTiles();
	}

	// menu slot index taken from the starting x position
	public int getSlot() {

		int row = 0;

		// Exact float match; any other start x gives slot 0.
		if (startX == 391) {
			row = 1;
		} else if (startX == 730) {
			row = 2;
		}
		return row;
	}

	// packs kind, slot index and colors into one array
	public int[] getSaveData() {

		IntArray data = new IntArray(2 + 6);
		data.add(kind);
		data.add(getSlot());
		data.addAll(colors);
		return data.items;
	}

	public void startPulse() {

		for (HintTile each : tiles) {

			each.startPulse();
		}
	}

	public void deactivate() {

		for (HintTile each : tiles) {

			each.stopPulse();
		}
	}

	/**
	 * Needs selectors allocated first; -1, -1 marks an unset cell.
	 */
	protected void initSelectors() {

		for (int a = 0; a < selectors.length; a++) {

			selectors[a] = new CellData(-1, -1);
		}
	}

	public void clearSelectors() {

		for (CellData each : selectors) {

			each.setCell(-1, -1);
			each.setType(0);
		}
	}

	public HintTile[] getTiles() {

		return tiles;
	}
} // end of class
