/*
 * Concrete subclass that overrides nothing, so it returns each BaseStrings English text unchanged.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class EnglishStrings extends BaseStrings
{
}
