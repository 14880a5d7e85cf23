/*
 * An ImageButton whose up and down images come from the skin as name + "_up" and name + "_down",
 * e.g. "button_menu" becomes "button_menu_up" and "button_menu_down".
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SkinButton extends ImageButton {

    public SkinButton(Skin skin, String name) {
        super(
            skin.getDrawable(name + "_up"),
            skin.getDrawable(name + "_down")
        );
    }
    
}
