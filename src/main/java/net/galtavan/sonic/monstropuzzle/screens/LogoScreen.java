/*
 * Shows the top logo for the screens built on it. show adds it at y 1542 above the base stage, or,
 * with animateIn set, starts it at y 1920 and slides it down in 0.15 s. Its touches are off so it
 * never takes a touch meant for widgets under it.
 */
package net.galtavan.sonic.monstropuzzle.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import net.galtavan.sonic.monstropuzzle.MonstroGame;

public class LogoScreen extends BaseScreen {
    public boolean animateIn = false;
    protected Image logo;

    public LogoScreen(MonstroGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        logo = new Image(game.skins.getUiSkin()
                .getDrawable("menu_logo_top"));
        logo.setPosition(108, animateIn ? 1920 : 1542);
        logo.setTouchable(Touchable.disabled);
        if (animateIn)
            logo.addAction(Actions.moveTo(108, 1542, .15f));
        stage.addActor(logo);
    }
}
