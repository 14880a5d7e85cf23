/*
 * Plays an animation in a scene2d Image by swapping the drawable's region on every act call, using
 * the time summed in stateTime. A finished non-looping animation holds its last frame until a
 * random draw resets the clock.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image that plays an animation; a finished non-looping one restarts now and then at random.
 */
public class AnimatedImage extends Image {

    Animation animation;

    private float stateTime;
    private boolean looping;

    public AnimatedImage (Animation animation) {
        this(animation, false);
    }

    public AnimatedImage (Animation animation, boolean looping) {
        super((TextureRegion)animation.getKeyFrame(0));
        stateTime = 0f;
        this.looping = looping;
        this.animation = animation;
    }

    public Animation getAnimation () {
        return animation;
    }

    /**
     * stateTime is kept, so the new animation carries on from the time the old one had reached.
     */
    public void setAnimation (Animation animation) {
        this.animation = animation;
    }

    @Override
    public void act (float delta) {
        // Both bounds are inclusive, so 10 of the 10001 values pass: about one restart chance in a
        // thousand per frame once the animation has ended.
        if (!looping && animation.isAnimationFinished(stateTime) && MathUtils.random(0, 10000) > 9990) {
            stateTime = 0f;
        }

        ((TextureRegionDrawable)getDrawable()).setRegion((TextureRegion)animation.getKeyFrame(stateTime, looping));

        stateTime += delta;
        super.act(delta);
    }
}
