/*
 * Shared RGBA colors for the UI. Each channel is a 0–255 value divided by 255 into libGDX's 0–1
 * range.
 */
package net.galtavan.sonic.monstropuzzle.assets;

import com.badlogic.gdx.graphics.Color;

public class Colors
{
	public static final Color BACKGROUND = new Color(29f / 255f, 30f / 255f, 48f / 255f, 255f / 255f);
	public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
	public static final Color HIGHLIGHT = new Color(51f / 255f, 235f / 255f, 190f / 255f, 255f / 255f);
}
