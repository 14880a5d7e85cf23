/*
 * Lets the player drag a piece from the slot row onto the board, with one listener per piece
 * actor. dragStart grows the piece to full size, drag moves it above the finger and asks the board
 * to preview where it would land, and dragStop either sends it back to slot scale or snaps it into
 * place. After the snap animation the board commits the piece, an empty slot group is refilled
 * through the game's TileSpawner, and the game ends if nothing left fits. All three handlers read
 * the shared gameOver flag, and the listeners of one deal share the same slot group.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.Board;
import net.galtavan.sonic.monstropuzzle.shapes.AntiDiagonalTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.BottomLeftCornerPattern;
import net.galtavan.sonic.monstropuzzle.shapes.CornerNoBottomLeft;
import net.galtavan.sonic.monstropuzzle.shapes.CornerQuadPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Diagonal;
import net.galtavan.sonic.monstropuzzle.shapes.Diamond;
import net.galtavan.sonic.monstropuzzle.shapes.Domino;
import net.galtavan.sonic.monstropuzzle.shapes.Domino2;
import net.galtavan.sonic.monstropuzzle.shapes.FlippedTPiece;
import net.galtavan.sonic.monstropuzzle.shapes.HookTriomino;
import net.galtavan.sonic.monstropuzzle.shapes.HorizontalTriplePattern;
import net.galtavan.sonic.monstropuzzle.shapes.MonoPiece;
import net.galtavan.sonic.monstropuzzle.shapes.Monster;
import net.galtavan.sonic.monstropuzzle.shapes.Piece;
import net.galtavan.sonic.monstropuzzle.shapes.PlusPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SideTPiece;
import net.galtavan.sonic.monstropuzzle.shapes.Single;
import net.galtavan.sonic.monstropuzzle.shapes.SingleCellAltPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SingleCellPattern;
import net.galtavan.sonic.monstropuzzle.shapes.SpacedVerticalPairPattern;
import net.galtavan.sonic.monstropuzzle.shapes.Tetromino1;
import net.galtavan.sonic.monstropuzzle.shapes.TPiece;
import net.galtavan.sonic.monstropuzzle.shapes.TShapePattern;
import net.galtavan.sonic.monstropuzzle.shapes.TTetromino;
import net.galtavan.sonic.monstropuzzle.shapes.Tromino1;
import net.galtavan.sonic.monstropuzzle.shapes.VerticalTriplePattern;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagLeftShape;
import net.galtavan.sonic.monstropuzzle.shapes.ZigzagRightShape;

public class TileDragListener extends DragListener
{
	private MonstroGame game;
	private Board board;
	
	/**
	 * This is always the actor this listener is attached to, because each piece gets its own
	 * listener. The Runnable in dragStop reads it after the snap move.
	 */
	private Piece piece;
	
	/**
	 * Vertical lift in stage units, kept while dragging so the piece shows above the touch point.
	 */
	private final float LIFT_OFFSET = 125f;
	/**
	 * Seconds, used both for the scale changes and for the snap move.
	 */
	private final float SCALE_TIME = 0.1f;
	
	private Group slotGroup;
	private Vector2 snapPosition;
	
	@Override
	public void drag (InputEvent event, float x, float y, int pointer)
	{
		try
		{
			if (!game.tileSpawner.gameOver)
			{
				piece = (Piece)event.getListenerActor();
				board.previewPattern(piece);
				// Moves the piece by the pointer's distance from where it first touched the piece,
				// plus the lift. With the piece at scale 1 the lift does not pile up: after the
				// first move the local y reads 125 lower, so y minus the touch-down y is -125, and
				// adding 125 back holds the piece still.
				piece.setPosition(piece.getX() + x - getTouchDownX(), piece.getY() + y - getTouchDownY() + LIFT_OFFSET);
			}
		} catch (Exception e)
		{
			// Any exception from the cast, the preview or the move is printed, and that drag event
			// is skipped.
			e.printStackTrace();
		}
	}
	
	@Override
	public void dragStart (InputEvent event, float x, float y, int pointer)
	{
		// Game over only gates the drag sound. The piece still grows back to full size after it.
		if (!game.tileSpawner.gameOver)
			game.sounds.playDrag();
		piece = (Piece)event.getListenerActor();
		// Grows from the 0.55 slot scale set in TileSpawner to full size.
		piece.addAction(scaleTo(1f, 1f, SCALE_TIME));
	}
	
	@Override
	public void dragStop (InputEvent event, float x, float y, int pointer)
	{
		if (!game.tileSpawner.gameOver)
		{
			piece = (Piece)event.getListenerActor();
			// A drop is rejected when the snapped y is above 1600 or below 520, or when the board
			// reports the piece out of bounds.
			snapPosition = board.getSnapPosition(piece);
			if (snapPosition.y > 1600f || snapPosition.y < 520f || !board.isInBounds(piece))
			{
				// Clears the preview and shrinks the piece back to slot scale. This branch sets no
				// position itself.
				board.resetPattern(piece);
				piece.addAction(scaleTo(0.55f, 0.55f, SCALE_TIME));
				game.sounds.playWrong();
			}
			else
			{
				game.sounds.playPut();
				// shift from the snapped cell to the piece's drawing origin
				if (piece instanceof Single)
				{
					// For a Single, a snap at (600, 900) becomes (384, 684).
					snapPosition.x -= 216f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof Domino || piece instanceof Domino2)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof SpacedVerticalPairPattern)
				{
					snapPosition.x -= 216f;
					snapPosition.y -= 108f;
				}
				else if (piece instanceof BottomLeftCornerPattern || piece instanceof Diagonal || piece instanceof Diamond)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof CornerNoBottomLeft || piece instanceof AntiDiagonalTriomino || piece instanceof HookTriomino || piece instanceof ZigzagLeftShape)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 324f;
				}
				else if (piece instanceof ZigzagRightShape || piece instanceof TPiece || piece instanceof SideTPiece || piece instanceof FlippedTPiece)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof Tromino1)
				{
					snapPosition.x -= 216f;
					snapPosition.y -= 108f;
				}
				else if (piece instanceof Tetromino1 || piece instanceof TTetromino)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof CornerQuadPattern)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 324f;
				}
				else if (piece instanceof HorizontalTriplePattern || piece instanceof PlusPattern)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof VerticalTriplePattern)
				{
					snapPosition.x -= 216f;
					snapPosition.y -= 108f;
				}
				else if (piece instanceof TShapePattern)
				{
					snapPosition.x -= 108f;
					snapPosition.y -= 216f;
				}
				else if (piece instanceof SingleCellPattern || piece instanceof Monster || piece instanceof SingleCellAltPattern || piece instanceof MonoPiece)
				{
					snapPosition.x -= 216f;
					snapPosition.y -= 216f;
				}
				else
				{
					// Any class not matched above, such as Square or LTetromino, takes 108 off
					// both axes.
					snapPosition.x -= 108f;
					snapPosition.y -= 108f;
				}
				// Moves to the adjusted spot over SCALE_TIME, then runs the commit step, so the
				// board changes only after the move animation ends.
				piece.addAction(sequence(
						moveTo(snapPosition.x, 
							   snapPosition.y, 
							   SCALE_TIME),
						run (new Runnable()
				{
					public void run()
					{
						try
						{
							// Commit comes before remove. remove takes the piece out of its
							// parent, the slot group it was dealt into, so the size check below
							// counts only pieces still waiting.
							board.commitPattern(piece);
							piece.remove();
							// Refills only when this was the last piece of the deal, so a new set
							// of three follows every third accepted drop.
							if (slotGroup.getChildren().size == 0)
							{
								game.tileSpawner.fillSlots(slotGroup, board);
							}
							// If none of the remaining pieces fits, the game is over, which also
							// stops further drags and drops from being handled.
							if (!board.canPlaceAny(slotGroup))
							{
								game.tileSpawner.gameOver = true;
								return;
							}
						} catch (Exception e)
						{
							// An exception here is printed and the rest of the step is skipped,
							// leaving gameOver as it was.
							e.printStackTrace();
						}
					}
				})));
			}
		}
	}
	
	/**
	 * group is the slot group every piece of the deal lives in. It is read at commit time for the
	 * refill and the game-over check.
	 */
	public TileDragListener (MonstroGame g, Board b, Group group)
	{
		game = g;
		board = b;
		slotGroup = group;
	}
}
