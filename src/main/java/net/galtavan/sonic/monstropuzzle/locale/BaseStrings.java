/*
 * Supplies English label texts through overridable methods that return fixed literals; locale
 * subclasses override what they translate and inherit the rest in English. Being abstract with no
 * abstract methods, it can only be used through a subclass such as EnglishStrings.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public abstract class BaseStrings
{
	public String yesText()
	{
		return "Yes";
	}

	public String noText()
	{
		return "No";
	}

	public String mainMenuText()
	{
		return "Main menu";
	}

	public String resumeText()
	{
		return "Resume";
	}

	public String rateAppText()
	{
		return "Rate app";
	}

	public String confirmText()
	{
		return "Are you sure?";
	}

	public String gameModeText()
	{
		return "Game mode";
	}

	public String classicText()
	{
		return "Classic";
	}

	public String threeInRowText()
	{
		return "3 in row";
	}

	public String noMovesText()
	{
		return "No moves left";
	}

	public String backText()
	{
		return "back";
	}

	public String selectBoardText()
	{
		return "Select board";
	}
}
