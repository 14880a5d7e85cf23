/*
 * A board cell actor that adds game state to an animated image: a value, a selected flag for cells
 * a piece owns, a marked flag for cells due to be cleared, and a repeating scale pulse for hints.
 * Board reads and writes these flags; the tile itself acts only on the pulse.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Board tile that can be selected, marked for clearing and pulsed.
 */
public class HintTile extends AnimatedImage {

    private boolean selected;
    private boolean marked;
    private int value;
    private boolean pulsing;

    private final float pulseDuration = 0.6f;
    private float pulseScale;

    public HintTile (Skin s) {
        // A random frame duration between 0.08 and 0.16 s per tile keeps neighbouring tiles from
        // animating in step.
        super(new Animation(MathUtils.random(0.08f, 0.16f), s.getAtlas().getRegions(), Animation.PlayMode.NORMAL));
        value = 0;
        pulseScale = 0.7f;
    }

    public HintTile (Skin s, boolean looping) {
        super(new Animation(MathUtils.random(0.08f, 0.16f), s.getAtlas().getRegions(),
                looping ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL));
        value = 0;
        pulseScale = 0.7f;
    }

    public void setValue (int val) {
        value = val;
    }

    public void setSelected (boolean b) {
        selected = b;
    }

    public void setMarked (boolean b) {
        marked = b;
    }

    public boolean getSelected () {
        return selected;
    }

    public boolean getMarked () {
        return marked;
    }

    public int getValue () {
        return value;
    }

    public void startPulse () {
        if (!pulsing) {
            pulsing = true;
            // Shrinks less deeply when the parent is already scaled below 1; the pulsing flag
            // keeps a second call from stacking another forever action.
            pulseScale = getParent().getScaleX() < 1f ? 0.5f : 0.7f;
            addAction(Actions.forever(Actions.sequence(Actions.scaleTo(pulseScale, pulseScale, pulseDuration),
                    Actions.scaleTo(1f, 1f, pulseDuration))));
        }
    }

    public void stopPulse () {
        if (pulsing) {
            pulsing = false;
            // clearActions removes every action on the tile, not only the pulse, before scale
            // snaps back to 1.
            clearActions();
            addAction(Actions.scaleTo(1f, 1f));
        }
    }
}
