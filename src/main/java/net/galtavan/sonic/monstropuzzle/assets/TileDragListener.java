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

/**
 * The same listener class is attached to every slot piece. It drags the piece, snaps it onto the
 * board or sends it back, and refills the slots.
 */
public class TileDragListener extends DragListener
{
	private MonstroGame game;
	private Board board;
	
	private Piece tile;
	
	/**
	 * During a drag the piece is drawn 125 units above the touch point. Scale and move actions
	 * last 0.1 seconds.
	 */
	private final float LIFT_OFFSET = 125f;
	private final float SCALE_TIME = 0.1f;
	
	private Group slotGroup;
	private Vector2 touchPos;
	
	@Override
	public void drag (InputEvent event, float x, float y, int pointer)
	{
		// Any exception is printed and swallowed, and drag events keep arriving.
		try
		{
			if (!game.tileSpawner.gameOver)
			{
				tile = (Piece)event.getListenerActor();
				// The board is updated from the piece's position before this event's move is
				// applied.
				board.previewPattern(tile);
				// The piece moves by the distance from the touch-down point. For example, touching
				// down at x 50 and dragging to x 80 shifts it 30 right, and y also gets the 125
				// lift.
				tile.setPosition(tile.getX() + x - getTouchDownX(), tile.getY() + y - getTouchDownY() + LIFT_OFFSET);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void dragStart (InputEvent event, float x, float y, int pointer)
	{
		// Game over only gates the drag sound. The piece still grows back to full size after it.
		if (!game.tileSpawner.gameOver)
			game.sounds.playDrag();
		tile = (Piece)event.getListenerActor();
		tile.addAction(scaleTo(1f, 1f, SCALE_TIME));
	}
	
	@Override
	public void dragStop (InputEvent event, float x, float y, int pointer)
	{
		if (!game.tileSpawner.gameOver)
		{
			tile = (Piece)event.getListenerActor();
			touchPos = board.getSnapPosition(tile);
			// The piece is rejected if the snapped y is above 1600 or below 520, or if the board
			// says it is out of bounds. It then returns to the 0.55 slot scale used when pieces
			// are dealt.
			if (touchPos.y > 1600f || touchPos.y < 520f || !board.isInBounds(tile))
			{
				board.resetPattern(tile);
				tile.addAction(scaleTo(0.55f, 0.55f, SCALE_TIME));
				game.sounds.playWrong();
			}
			else
			{
				game.sounds.playPut();
				// shift from the snapped cell to the piece's drawing origin
				if (tile instanceof Single)
				{
					touchPos.x -= 216f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof Domino || tile instanceof Domino2)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof SpacedVerticalPairPattern)
				{
					touchPos.x -= 216f;
					touchPos.y -= 108f;
				}
				else if (tile instanceof BottomLeftCornerPattern || tile instanceof Diagonal || tile instanceof Diamond)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof CornerNoBottomLeft || tile instanceof AntiDiagonalTriomino || tile instanceof HookTriomino || tile instanceof ZigzagLeftShape)
				{
					touchPos.x -= 108f;
					touchPos.y -= 324f;
				}
				else if (tile instanceof ZigzagRightShape || tile instanceof TPiece || tile instanceof SideTPiece || tile instanceof FlippedTPiece)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof Tromino1)
				{
					touchPos.x -= 216f;
					touchPos.y -= 108f;
				}
				else if (tile instanceof Tetromino1 || tile instanceof TTetromino)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof CornerQuadPattern)
				{
					touchPos.x -= 108f;
					touchPos.y -= 324f;
				}
				else if (tile instanceof HorizontalTriplePattern || tile instanceof PlusPattern)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof VerticalTriplePattern)
				{
					touchPos.x -= 216f;
					touchPos.y -= 108f;
				}
				else if (tile instanceof TShapePattern)
				{
					touchPos.x -= 108f;
					touchPos.y -= 216f;
				}
				else if (tile instanceof SingleCellPattern || tile instanceof Monster || tile instanceof SingleCellAltPattern || tile instanceof MonoPiece)
				{
					touchPos.x -= 216f;
					touchPos.y -= 216f;
				}
				else
				{
					touchPos.x -= 108f;
					touchPos.y -= 108f;
				}
				// The first matching instanceof branch wins. Any shape not listed is shifted by
				// 108 on both axes.
				tile.addAction(sequence(
						moveTo(touchPos.x, 
							   touchPos.y, 
							   SCALE_TIME),
						run (new Runnable()
				{
					public void run()
					{
						try
						{
							board.commitPattern(tile);
							tile.remove();
							// Once the last of the three pieces is placed, a new set is dealt.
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
							e.printStackTrace();
						}
					}
				})));
			}
		}
	}
	
	public TileDragListener (MonstroGame g, Board b, Group group)
	{
		game = g;
		board = b;
		slotGroup = group;
	}
}
