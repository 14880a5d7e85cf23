package net.galtavan.sonic.monstropuzzle.menu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.galtavan.sonic.monstropuzzle.assets.Colors;
import net.galtavan.sonic.monstropuzzle.assets.SkinManager;

/**
 * A 216×216 clickable thumbnail that draws a 10×10 template as scaled block images at 0.75 alpha.
 * Each frame act reads whether its ClickListener is pressed and tints all tiles with the highlight
 * colour while the press lasts, then back to white. The index given at construction is handed back
 * through getIndex.
 */
public class TileGrid extends Group {
    
    private final float dimAlpha = 0.75f;
    private boolean pressed = false;
    private int index;
    private Image[][] tiles;
    private ClickListener pressListener;
    
    public TileGrid(SkinManager skins, int[][] template, int index) {
        this.index = index;
        pressListener = new ClickListener();
        // Keeps the current position and sets the size to 18 × 12 = 216 units.
        setBounds(getX(), getY(), 18 * 12, 18 * 12);
        Group grid = new Group();
        tiles = new Image[10][10];
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                // template must be at least 10×10; a 0 entry draws block "99" and any other value
                // draws "-1".
                tiles[y][x] = new Image(skins.getBlockSkin().getDrawable(
                    template[y][x] == 0 ? "99" : "-1"
                ));
                // ten scaled tiles and eleven equal gaps fill the 216 unit square
                tiles[y][x].setPosition(y * 108f * 0.12f + 7.854545f + y * 7.854545f,
                    7.854545f + 7.854545f * x + x * 108f * 0.12f);
                tiles[y][x].setScale(0.12f);
                tiles[y][x].setColor(Colors.WHITE);
                tiles[y][x].addAction(alpha(dimAlpha));
                grid.addActor(tiles[y][x]);
            }
        }
        addActor(grid);
        addListener(pressListener);
    }

    /**
     * The pressed flag means actions are queued only when the state changes, not on every frame.
     */
    private void setHighlighted(boolean highlighted) {
        if (highlighted && !pressed) {
            pressed = true;
            for (int y = 0; y < 10; y++) {
                for (int x = 0; x < 10; x++) {
                    tiles[y][x].addAction(
                        parallel(
                            color(Colors.HIGHLIGHT),
                            alpha(dimAlpha)
                        )
                    );
                }
            }
        } else if (!highlighted && pressed) {
            pressed = false;
            for (int y = 0; y < 10; y++) {
                for (int x = 0; x < 10; x++) {
                    tiles[y][x].addAction(
                        parallel(
                            color(Colors.WHITE),
                            alpha(dimAlpha)
                        )
                    );
                }
            }
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // ClickListener.isPressed is true while a touch that started on this grid is held down
        // over it.
        setHighlighted(pressListener.isPressed());
    }
    
}
