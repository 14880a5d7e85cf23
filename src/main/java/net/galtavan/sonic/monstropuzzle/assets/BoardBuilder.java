/*
 * Turns the grid returned by game.config into a 10x10 array of HintTile actors. Each tile gets the
 * skin and value for its cell, and a queued pop-in animation. Tiles start hidden and appear in a
 * diagonal wave from the origin corner.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class BoardBuilder {
    private int[][] grid;
    private MonstroGame game;

    public BoardBuilder(MonstroGame game) {
        this.game = game;
    }

    public HintTile[][] buildBoard(TileSpawner tileSpawner, boolean generateNew){
        HintTile[][] tiles = new HintTile[10][10];
        grid = game.config.getGrid(generateNew);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                tiles[x][y] = new HintTile(game.skins.getMonsterSkin(grid[x][y]));
                // Any nonzero cell value marks the tile selected, and zero leaves it unselected.
                tiles[x][y].setSelected(grid[x][y] != 0);
                tiles[x][y].setValue(grid[x][y]);
                tiles[x][y].setSize(108, 108);
                tiles[x][y].setOrigin(54, 54);
                // Tiles are 108 units square and laid edge to edge, so cell (3,2) sits at
                // (324,216). The centred origin makes the scale animation grow from the middle.
                tiles[x][y].setPosition(x * 108, y * 108);
                tiles[x][y].setVisible(false);
                // The delay grows with x+y, so the far corner (9,9) waits 18/65, about 0.28 s,
                // then scales up and fades in over 0.15 s.
                tiles[x][y].addAction(Actions.sequence(Actions.alpha(0), Actions.scaleTo(0, 0), Actions.delay((x + y) / 65f), Actions.visible(true), Actions.parallel(Actions.scaleTo(1, 1, 0.15f), Actions.fadeIn(0.15f))));
            }
        }
        return tiles;
    }
}
