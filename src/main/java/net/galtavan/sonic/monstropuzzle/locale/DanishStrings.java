/*
 * Gives every BaseStrings label a Danish literal, leaving none of the English defaults in use. Its
 * literals contain letters such as ø and æ, so the compiler's source encoding must match the
 * file's for them to survive. New BaseStrings labels show in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class DanishStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Ja";
	}

	@Override
	public String noText()
	{
		return "Ingen";
	}

	@Override
	public String mainMenuText()
	{
		return "Hovedmenu";
	}

	@Override
	public String resumeText()
	{
		return "Genoptag";
	}

	@Override
	public String rateAppText()
	{
		return "Bedøm app";
	}

	@Override
	public String confirmText()
	{
		return "Er du sikker?";
	}

	@Override
	public String gameModeText()
	{
		return "Spilletilstand";
	}

	@Override
	public String classicText()
	{
		return "Klassisk";
	}

	@Override
	public String threeInRowText()
	{
		return "3 i række";
	}

	@Override
	public String noMovesText()
	{
		return "Ingen bevægelser tilbage";
	}

	/**
	 * Lowercase, as in the base class.
	 */
	@Override
	public String backText()
	{
		return "tilbage";
	}

	@Override
	public String selectBoardText()
	{
		return "Vælg bord";
	}
}
