package net.galtavan.sonic.monstropuzzle.contract;

/**
 * Two-method contract with no return values, so start and stop cannot report failure to the caller
 * except by throwing.
 */
public interface Lifecycle
{
	void start();
	void stop();
}
