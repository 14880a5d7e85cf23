/*
 * Shows an integer that counts toward a target, one fiftieth of the starting gap per act call,
 * stopping exactly at the target.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountingLabel extends FitLabel {

	private float target;
	private float current = 0;
	private float step;

	public CountingLabel(Integer number, Label.LabelStyle style, boolean debug) {
		super(number.toString(), style, debug);
	}

	public void setTarget (float target) {
		this.target = target;
		// E.g. going from 0 to 100 gives a step of 2; act shows the truncated value before each
		// step.
		this.step = (this.target - this.current) / 50;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		setText(String.valueOf((int) current));

		current += step;
		// Clamped at the target in the direction of counting.
		if (step > 0 ? current > target : current < target) {
			current = target;
		}
	}

	public void reset () {
		target = 0;
		current = 0;
	}
}
