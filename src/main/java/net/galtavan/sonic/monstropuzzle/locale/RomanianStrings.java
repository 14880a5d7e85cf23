/*
 * Replaces every BaseStrings label with a Romanian literal. Letters such as ț, ă and î need the
 * compiler's source encoding to match the file's to come out intact. A label added to BaseStrings
 * later appears in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class RomanianStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Da";
	}

	@Override
	public String noText()
	{
		return "Nu";
	}

	@Override
	public String mainMenuText()
	{
		return "Meniu principal";
	}

	@Override
	public String resumeText()
	{
		return "Relua";
	}

	@Override
	public String rateAppText()
	{
		return "Evaluați aplicația";
	}

	@Override
	public String confirmText()
	{
		return "Esti sigur?";
	}

	@Override
	public String gameModeText()
	{
		return "Mod de joc";
	}

	@Override
	public String classicText()
	{
		return "Clasic";
	}

	@Override
	public String threeInRowText()
	{
		return "3 în rând";
	}

	@Override
	public String noMovesText()
	{
		return "Nu mai sunt mutări";
	}

	/**
	 * Lowercase, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "înapoi";
	}

	@Override
	public String selectBoardText()
	{
		return "Selectați bord";
	}
}
