/*
 * The two game modes. CLASSIC switches TileSpawner to its classic piece list.
 */
package net.galtavan.sonic.monstropuzzle.assets;

public enum GameMode
{
	THREE_IN_ROW, CLASSIC;
}
