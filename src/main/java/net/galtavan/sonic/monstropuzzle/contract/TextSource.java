/*
 * Single-method contract for any object that supplies a String on request.
 */
package net.galtavan.sonic.monstropuzzle.contract;

public interface TextSource
{
	String getText();
}
