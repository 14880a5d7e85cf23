package net.galtavan.sonic.monstropuzzle.contract;

/**
 * Two-method contract with no return values, so showBanner and showInterstitial cannot report
 * failure to the caller except by throwing.
 */
public interface Lifecycle
{
	void showBanner();
	void showInterstitial();
}
