/*
 * Drives a skinned menu button through the frames of the menu button atlas, shown as its up image.
 * startAnimation picks the direction and restarts the clock, and act then advances it each frame.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import net.galtavan.sonic.monstropuzzle.MonstroGame;

/**
 * Menu button with an in/out animation.
 */
public class AnimatedMenuButton extends SkinButton {

    private Animation animation;
    private boolean animating;
    private float stateTime;
    private MonstroGame game;

    public AnimatedMenuButton (MonstroGame game) {
        super(game.skins.getUiSkin(), "button_menu");
        stateTime = 0f;
        this.game = game;
    }

    public void startAnimation (boolean in) {
        animating = true;
        stateTime = 0;
        if (!in) {
            // Uses all atlas regions at 0.05 s each, so ten regions play in 0.5 s, in reversed
            // order for the outward animation.
            animation = new Animation(0.05f, game.skins.getMenuButtonSkin().getAtlas().getRegions(), Animation.PlayMode.REVERSED);
        } else {
            animation = new Animation(0.05f, game.skins.getMenuButtonSkin().getAtlas().getRegions(), Animation.PlayMode.NORMAL);
        }
    }

    @Override
    public void act (float delta) {
        // animating is never cleared, so once the animation ends its last frame keeps being set.
        if (animating) {
            TextureRegion frame = (TextureRegion)animation.getKeyFrame(stateTime += delta, false);
            getStyle().imageUp = new TextureRegionDrawable(frame);
        }
        super.act(delta);
    }
}
