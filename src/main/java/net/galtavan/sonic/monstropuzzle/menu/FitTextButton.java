/*
 * A TextButton that applies the same step-wise font fitting to its inner label and can draw a pink
 * debug outline of its bounds.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class FitTextButton extends TextButton {

    /**
     * When true the constructor creates the ShapeRenderer that draw uses for the outline.
     */
    private boolean debug;
    private ShapeRenderer shapes;

    public FitTextButton(
        String text, TextButtonStyle style, boolean debug) {
        super(text, style);
        this.debug = debug;
        if (debug) {
            shapes = new ShapeRenderer();
        }
    }
    
    /**
     * The label's preferred width is checked against the button's width. Text too wide is shrunk
     * by 0.005 per step to within 99.9%. Narrower text is grown up to scale 1. A label with no
     * text is not touched.
     */
    public void fitTextToWidth() {
        if (getLabel().getPrefWidth() > getWidth()) {
            do {
                getLabel().setFontScale(getLabel().getFontScaleX() - 0.005f);
            } while (getLabel().getPrefWidth() > getWidth() * 0.999f);
        } else if (getLabel().getPrefWidth() > 0) {
            do {
                getLabel().setFontScale(getLabel().getFontScaleX() + 0.005f);
            } while (getLabel().getPrefWidth() < getWidth() * 0.999f
                && getLabel().getFontScaleX() < 1f);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (debug && isVisible()) {
            // Same batch handover as in FitLabel: end the batch, draw lines, then begin it again
            // so later actors can draw.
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
