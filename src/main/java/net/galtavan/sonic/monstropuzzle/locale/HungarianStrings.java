/*
 * Replaces every BaseStrings label with a Hungarian literal, so no English default is left in this
 * locale. Letters such as ő and é need the compiler's source encoding to match the file's. New
 * BaseStrings labels show in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class HungarianStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Igen";
	}

	@Override
	public String noText()
	{
		return "Nem";
	}

	@Override
	public String mainMenuText()
	{
		return "Főmenü";
	}

	@Override
	public String resumeText()
	{
		return "Önéletrajz";
	}

	@Override
	public String rateAppText()
	{
		return "Értékeld az alkalmazást";
	}

	@Override
	public String confirmText()
	{
		return "Biztos vagy ebben?";
	}

	@Override
	public String gameModeText()
	{
		return "Játék mód";
	}

	@Override
	public String classicText()
	{
		return "Klasszikus";
	}

	@Override
	public String threeInRowText()
	{
		return "3 sorban";
	}

	@Override
	public String noMovesText()
	{
		return "Nincs mozgás";
	}

	/**
	 * Lowercase, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "hát";
	}

	@Override
	public String selectBoardText()
	{
		return "Válasszon fórumot";
	}
}
