/*
 * A scene2d Label that can step its font scale up or down so its text fills its own width, and in
 * debug mode draws a pink outline of its bounds after the text. fitTextToWidth reads the current
 * width and preferred width, so it only works once the bounds and text are set.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class FitLabel extends Label {

    /**
     * Set once in the constructor; the ShapeRenderer exists only when this is true.
     */
    private boolean debug;
    private ShapeRenderer shapes;
    
    public FitLabel(CharSequence text, LabelStyle style) {
        this(text, style, false);
    }
    
    public FitLabel(CharSequence text, LabelStyle style, boolean debug) {
        super(text, style);
        this.debug = debug;
        if (debug) {
            shapes = new ShapeRenderer();
        }
    }
    
    /**
     * Shrinks the scale by 0.005 per step until the text is at most 99.9% of the width, or grows
     * it by 0.005 until it reaches that or scale 1; e.g. pref 900 at scale 1 on width 864 takes
     * about eight shrink steps. Empty text has pref width 0 and is left as it is.
     */
    public void fitTextToWidth() {
        if (getPrefWidth() > getWidth()) {
            do {
                setFontScale(getFontScaleX() - 0.005f);
            } while (getPrefWidth() > getWidth() * 0.999f);
        } else if (getPrefWidth() > 0) {
            do {
                setFontScale(getFontScaleX() + 0.005f);
            } while (getPrefWidth() < getWidth() * 0.999f
                && getFontScaleX() < 1f);
        }
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (debug && isVisible()) {
            // The batch is ended before the ShapeRenderer begins and restarted after, because only
            // one can draw at a time; the shared projection puts the outline in the batch's
            // coordinates.
            shapes.setProjectionMatrix(batch.getProjectionMatrix());
            batch.end();
            shapes.begin(ShapeRenderer.ShapeType.Line);
            shapes.setColor(Color.PINK.r, Color.PINK.g, Color.PINK.b, parentAlpha);
            shapes.rect(getX(), getY(), getWidth(), getHeight());
            shapes.end();
            batch.begin();
        }
    }
    
}
