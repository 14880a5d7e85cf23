/*
 * Single no-argument, no-result callback; each implementer defines what refreshing does.
 */
package net.galtavan.sonic.monstropuzzle.contract;

public interface Refreshable
{
	void refresh();
}
