/*
 * Overrides all twelve BaseStrings labels with Filipino literals, all plain ASCII. Some literals
 * keep English words, so output can look partly English even though no label falls back to
 * BaseStrings.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class FilipinoStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Oo";
	}

	@Override
	public String noText()
	{
		return "Hindi";
	}

	@Override
	public String mainMenuText()
	{
		return "Pangunahing menu";
	}

	@Override
	public String resumeText()
	{
		return "Ipagpatuloy";
	}

	@Override
	public String rateAppText()
	{
		return "Rate ng app";
	}

	@Override
	public String confirmText()
	{
		return "Sigurado ka ba?";
	}

	@Override
	public String gameModeText()
	{
		return "Mode ng laro";
	}

	/**
	 * Returns the same text as the base class, yet is overridden, so changing the base text no
	 * longer changes Filipino output.
	 */
	@Override
	public String classicText()
	{
		return "Classic";
	}

	@Override
	public String threeInRowText()
	{
		return "3 sa hilera";
	}

	@Override
	public String noMovesText()
	{
		return "Walang natitirang gumagalaw";
	}

	@Override
	public String backText()
	{
		return "bumalik";
	}

	@Override
	public String selectBoardText()
	{
		return "Piliin ang board";
	}
}
