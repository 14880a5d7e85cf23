/*
 * Consumes only the Back key's key-down event.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Takes the Back key once the screen has seen it, so it goes no further.
 */
public class BackKeyHandler extends InputAdapter {
    @Override
    public boolean keyDown(int keycode) {
        // True ends the event's trip through an input chain, while false lets every other key pass
        // on.
        return keycode == Input.Keys.BACK;
    }
}
