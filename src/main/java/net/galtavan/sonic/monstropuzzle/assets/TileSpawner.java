/*
 * Chooses which pieces the player gets and puts each into the slot group with a fade-in and its
 * own drag listener. fillSlots decides whether a deal may hold a bonus piece, either from the
 * score counter or from how full the board is. randomPiece then draws ids and redraws until the id
 * is in the list for the current mode and board. restoreSlots rebuilds saved slots from the game
 * config instead, and falls back to a fresh deal. TileDragListener calls fillSlots again when a
 * deal is used up and sets gameOver when nothing fits.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntArray;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.Board;
import net.galtavan.sonic.monstropuzzle.shapes.BentTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.BottomLeftCornerPattern;
import net.galtavan.sonic.monstropuzzle.shapes.BottomRightCornerPattern;
import net.galtavan.sonic.monstropuzzle.shapes.CornerNoBottomLeft;
import net.galtavan.sonic.monstropuzzle.shapes.CornerNoBottomRight;
import net.galtavan.sonic.monstropuzzle.shapes.CornerNoTopRight;
import net.galtavan.sonic.monstropuzzle.shapes.CornerPentomino;
import net.galtavan.sonic.monstropuzzle.shapes.CornerQuadPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Diagonal;
import net.galtavan.sonic.monstropuzzle.shapes.DiagonalPairPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Diamond;
import net.galtavan.sonic.monstropuzzle.shapes.Domino;
import net.galtavan.sonic.monstropuzzle.shapes.Domino2;
import net.galtavan.sonic.monstropuzzle.shapes.DiagonalTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.AntiDiagonalTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.FlippedTPiece;
import net.galtavan.sonic.monstropuzzle.shapes.Hexomino1;
import net.galtavan.sonic.monstropuzzle.shapes.HookTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.HorizontalTriplePattern;
import net.galtavan.sonic.monstropuzzle.shapes.HorizontalZShapePattern;
import net.galtavan.sonic.monstropuzzle.shapes.LTetromino;
import net.galtavan.sonic.monstropuzzle.shapes.Monster;
import net.galtavan.sonic.monstropuzzle.shapes.MonoPiece;
import net.galtavan.sonic.monstropuzzle.shapes.Pentomino1;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;
import net.galtavan.sonic.monstropuzzle.shapes.PlusPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SideTPiece;
import net.galtavan.sonic.monstropuzzle.shapes.Single;
import net.galtavan.sonic.monstropuzzle.shapes.SingleCellAltPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SingleCellPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SkewTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.SpacedVerticalPairPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Square;
import net.galtavan.sonic.monstropuzzle.shapes.SquareBlock3x3Pattern;
import net.galtavan.sonic.monstropuzzle.shapes.SquarePiece;
import net.galtavan.sonic.monstropuzzle.shapes.SquareShape;
import net.galtavan.sonic.monstropuzzle.shapes.SquareTetromino;
import net.galtavan.sonic.monstropuzzle.shapes.StairQuad;
import net.galtavan.sonic.monstropuzzle.shapes.Tetromino1;
import net.galtavan.sonic.monstropuzzle.shapes.TeeShape;
import net.galtavan.sonic.monstropuzzle.shapes.TPiece;
import net.galtavan.sonic.monstropuzzle.shapes.TShapePattern;
import net.galtavan.sonic.monstropuzzle.shapes.TTetromino;
import net.galtavan.sonic.monstropuzzle.shapes.TopLeftCornerPattern;
import net.galtavan.sonic.monstropuzzle.shapes.TopRightCornerPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Tromino1;
import net.galtavan.sonic.monstropuzzle.shapes.VerticalSShapePattern;
import net.galtavan.sonic.monstropuzzle.shapes.VerticalTriplePattern;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagLeftShape;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagPattern;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagPiece;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagQuad;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagRightShape;

/**
 * Deals three pieces into the slot group and restores saved slots. Type ids 0–51 map to shapes in
 * createPiece.
 */
public class TileSpawner 
{
	private MonstroGame game;
	
	/**
	 * Defaults to THREE_IN_ROW until setMode is called. Only CLASSIC changes which list
	 * randomPiece uses.
	 */
	private GameMode mode = GameMode.THREE_IN_ROW;
	
	/**
	 * Every list must keep at least one id in 0–47 and one in 48–51. Otherwise the do-while in
	 * randomPiece never ends for that kind of draw.
	 */
	private final IntArray classicTypes = new IntArray(new int[]{0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 13, 14, 15, 16, 36, 37, 38, 39, 41, 48, 49, 50, 51});
	/**
	 * Hard accepts 16 ids in 0–47. Easy is the same plus 12, for 17.
	 */
	private final IntArray hardTypes = new IntArray(new int[]{0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 17, 18, 21, 24, 31, 36, 48, 49, 50, 51});
	private final IntArray easyTypes = new IntArray(new int[]{0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 12, 17, 18, 21, 24, 31, 36, 48, 49, 50, 51});
	/**
	 * Defaults to 0, so the easy list and the 0.41 target apply until setBoardIndex is called.
	 */
	private int boardIndex;
	
	/**
	 * Both counters are public. This class only reads scoreSinceBonus and resets it.
	 */
	public long score, scoreSinceBonus;
	/**
	 * TileDragListener reads this before handling a drag or drop and sets it when no piece fits.
	 * This class only clears it in the constructor.
	 */
	public boolean gameOver;
	
	public TileSpawner (MonstroGame g)
	{
		game = g;
		score = 0;
		scoreSinceBonus = 0;
		gameOver = false;
	}
	
	/**
	 * Draws an id uniformly from the bonus range 48–51 or the normal range 0–47 and redraws until
	 * the active list has it, so each accepted id is equally likely. Every list holds all of
	 * 48–51, so a bonus draw always succeeds on its first roll.
	 */
	private Piece randomPiece (float x, float y, boolean bonus)
	{
		int leftLimit, rightLimit;
		if (bonus)
		{
			leftLimit = 48;
			rightLimit = 51;
		}
		else 
		{
			leftLimit = 0;
			rightLimit = 47;
		}
		int type;
		if (mode == GameMode.CLASSIC)
		{
			do
			{
				// MathUtils.random(int, int) includes both ends.
				type = MathUtils.random(leftLimit, rightLimit);
			}
			while (!classicTypes.contains(type));
		}
		else
		{
			do
			{
				type = MathUtils.random(leftLimit, rightLimit);
			}
			// Board 0 uses easyTypes. Every other value, including negatives, uses hardTypes.
			while ((boardIndex == 0) 
					? !easyTypes.contains(type) 
					: !hardTypes.contains(type));
		}
		return createPiece(x, y, type);
	}
	
	/**
	 * Gives every child currently in the group the fade-in and its own TileDragListener, which
	 * keeps each listener's piece field tied to one actor.
	 */
	private void addDragListeners (Group slots, Board board)
	{
		for (Actor actor : slots.getChildren())
		{
			// Starts invisible at scale 0.55, the same slot scale a rejected drop returns to, then
			// fades in over 0.75 s.
			actor.addAction(sequence(alpha(0), scaleTo(0.55f, 0.55f), visible(true), fadeIn(0.75f)));
			actor.addListener(new TileDragListener(game, board, slots));
		}
	}
	
	/**
	 * Any id outside 0–51 falls through the switch to a Single, the same shape as id 0. Ids in no
	 * list, such as 3, 11 or 19, are never drawn by randomPiece, but restoreSlots can still build
	 * them from saved ids.
	 */
	public Piece createPiece (float x, float y, int type)
	{
		switch (type)
		{
			case 0: return new Single(game, x, y);
			case 1: return new Domino(game, x, y);
			case 2: return new Domino2(game, x, y);
			case 3: return new SquarePiece(game, x, y);
			case 4: return new SpacedVerticalPairPattern(game, x, y);
			case 5: return new BottomRightCornerPattern(game, x, y);
			case 6: return new BottomLeftCornerPattern(game, x, y);
			case 7: return new TopLeftCornerPattern(game, x, y);
			case 8: return new TopRightCornerPattern(game, x, y);
			case 9: return new DiagonalPairPattern(game, x, y);
			case 10: return new Diagonal(game, x, y);
			case 11: return new Square(game, x, y);
			case 12: return new Diamond(game, x, y);
			case 13: return new CornerNoTopRight(game, x, y);
			case 14: return new CornerNoBottomLeft(game, x, y);
			case 15: return new CornerNoBottomRight(game, x, y);
			case 16: return new BentTriomino(game, x, y);
			case 17: return new DiagonalTriomino(game, x, y);
			case 18: return new AntiDiagonalTriomino(game, x, y);
			case 19: return new StairQuad(game, x, y);
			case 20: return new ZigzagQuad(game, x, y);
			case 21: return new CornerPentomino(game, x, y);
			case 22: return new HookTriomino(game, x, y);
			case 23: return new SkewTriomino(game, x, y);
			case 24: return new SquareShape(game, x, y);
			case 25: return new ZigzagLeftShape(game, x, y);
			case 26: return new ZigzagRightShape(game, x, y);
			case 27: return new TeeShape(game, x, y);
			case 28: return new ZigzagPiece(game, x, y);
			case 29: return new TPiece(game, x, y);
			case 30: return new SideTPiece(game, x, y);
			case 31: return new FlippedTPiece(game, x, y);
			case 32: return new Tromino1(game, x, y);
			case 33: return new Pentomino1(game, x, y);
			case 34: return new Hexomino1(game, x, y);
			case 35: return new Tetromino1(game, x, y);
			case 36: return new SquareTetromino(game, x, y);
			case 37: return new LTetromino(game, x, y);
			case 38: return new TTetromino(game, x, y);
			case 39: return new CornerQuadPattern(game, x, y);
			case 40: return new SquareBlock3x3Pattern(game, x, y);
			case 41: return new HorizontalTriplePattern(game, x, y);
			case 42: return new PlusPattern(game, x, y);
			case 43: return new VerticalTriplePattern(game, x, y);
			case 44: return new ZigzagPattern(game, x, y);
			case 45: return new TShapePattern(game, x, y);
			case 46: return new VerticalSShapePattern(game, x, y);
			case 47: return new HorizontalZShapePattern(game, x, y);
			case 48: return new SingleCellPattern(game, x, y);
			case 49: return new Monster(game, x, y);
			case 50: return new SingleCellAltPattern(game, x, y);
			case 51: return new MonoPiece(game, x, y);
		}
		return new Single(game, x, y);
	}
	
	public GameMode getMode()
	{
		return mode;
	}
	
	public void setBoardIndex (int boardIndex)
	{
		this.boardIndex = boardIndex;
	}
	
	/**
	 * Adds three new pieces at the slot x positions 47, 391 and 730 (y 169), then attaches the
	 * listeners. When bonusAllowed is true, exactly one of the three, picked by bonusSlot, is
	 * drawn from the bonus range.
	 */
	public void fillSlots (Group slots, Board board)
	{
		// This float division does not throw. If countPlayableCells is 0, the ratio is NaN or
		// infinite, the comparison with target is false, and only the score counter can allow a
		// bonus. For example, 20 / 50 = 0.4 is below the easy target of 0.41.
		float openRatio = (float)board.countOpenCells()/board.countPlayableCells();
		float target;
		// Any board index above 0 uses 0.51. A negative index gets 0.41 here, although randomPiece
		// gives it the hard list.
		if (boardIndex > 0)
		{
			target = 0.51f;
		}
		else
		{
			target = 0.41f;
		}
		// A bonus is possible once scoreSinceBonus reaches 500 or while the ratio is below target.
		// The counter is reset to 0 only in the 500 case.
		boolean bonusAllowed = scoreSinceBonus >= 500L || openRatio < target;
		if (scoreSinceBonus >= 500L)
			scoreSinceBonus = 0;
		// For example, with bonusAllowed true and a roll of 1, only the middle piece is a bonus.
		// With bonusAllowed false, the roll changes nothing.
		int bonusSlot = MathUtils.random(0, 2);
		slots.addActor(randomPiece(47f, 169f, bonusAllowed && bonusSlot == 0));
		slots.addActor(randomPiece(391f, 169f, bonusAllowed && bonusSlot == 1));
		slots.addActor(randomPiece(730f, 169f, bonusAllowed && bonusSlot == 2));
		addDragListeners(slots, board);
	}
	
	/**
	 * Restores only when save is true and at least one saved row starts with an id other than -1;
	 * otherwise it deals fresh pieces. Row i holds slot i: its first entry is the type id, -1
	 * marks an empty slot, and the whole row is passed to the piece's reset.
	 */
	public void restoreSlots (Group slots, Board board, boolean save)
	{
		if (save && (game.config.getSlotPieces()[0][0] != -1 || game.config.getSlotPieces()[1][0] != -1 || game.config.getSlotPieces()[2][0] != -1))
		{
			// Pieces keep their saved slot. A saved set of -1, 7, -1 gives one
			// TopLeftCornerPattern at x 391 and leaves the other two slots empty until the group
			// empties and is refilled.
			Piece[] pieces = new Piece[3];
			if (game.config.getSlotPieces()[0][0] != -1)
			{
				pieces[0] = createPiece(47f, 169f, game.config.getSlotPieces()[0][0]);
				pieces[0].reset(game.config.getSlotPieces()[0]);
			}
			if (game.config.getSlotPieces()[1][0] != -1)
			{
				pieces[1] = createPiece(391f, 169f, game.config.getSlotPieces()[1][0]);
				pieces[1].reset(game.config.getSlotPieces()[1]);
			}
			if (game.config.getSlotPieces()[2][0] != -1) 
			{
				pieces[2] = createPiece(730f, 169f, game.config.getSlotPieces()[2][0]);
				pieces[2].reset(game.config.getSlotPieces()[2]);
			}
			// Adds the pieces in slot order 0, 1, 2, skipping empty slots.
			for (int i = 0; i < 3; i++)
			{
				if (pieces[i] != null)
				{
					slots.addActor(pieces[i]);
				}
			}
			// Restored pieces get the same fade-in and listeners as a fresh deal.
			addDragListeners(slots, board);
		}
		else
			fillSlots(slots, board);
	}

	public void setMode(GameMode mode) 
	{
		this.mode = mode;
	}

	public int getBoardIndex() 
	{
		return boardIndex;
	}
}
