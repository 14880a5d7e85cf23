/*
 * Starts the game on the libGDX LWJGL3 desktop backend in a titled portrait window.
 */
package net.galtavan.sonic.monstropuzzle;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens MonstroGame in a desktop window, doing the host's part that AndroidLauncher does on a
 * device. No ads or reminders are set, so those calls do nothing.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Monstro Puzzle");
		// 540 by 960 keeps the 9:16 portrait shape at half of a 1080 by 1920 screen.
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new MonstroGame(), config);
	}
}
