/*
 * Overrides all twelve BaseStrings labels with Czech literals, so no English default shows in this
 * locale. The literals hold non-ASCII letters, so the compiler's source encoding must match the
 * file's. A label added to BaseStrings later would appear in English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class CzechStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Ano";
	}

	@Override
	public String noText()
	{
		return "Ne";
	}

	@Override
	public String mainMenuText()
	{
		return "Hlavní menu";
	}

	@Override
	public String resumeText()
	{
		return "Pokračovat";
	}

	@Override
	public String rateAppText()
	{
		return "Ohodnoťte aplikaci";
	}

	@Override
	public String confirmText()
	{
		return "Jsi si jistá?";
	}

	@Override
	public String gameModeText()
	{
		return "Herní mód";
	}

	@Override
	public String classicText()
	{
		return "Klasický";
	}

	@Override
	public String threeInRowText()
	{
		return "3 v řadě";
	}

	@Override
	public String noMovesText()
	{
		return "Žádné zbývající pohyby";
	}

	/**
	 * Kept lowercase, matching the base back text.
	 */
	@Override
	public String backText()
	{
		return "zpáteční";
	}

	@Override
	public String selectBoardText()
	{
		return "Vyberte desku";
	}
}
