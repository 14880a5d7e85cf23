/*
 * Replaces every BaseStrings label with a Turkish literal. Letters such as ü, ı and ç need the
 * compiler's source encoding to match the file's. A label added to BaseStrings later would show in
 * English here until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class TurkishStrings extends BaseStrings
{
 	@Override
	public String yesText()
	{
		return "Evet";
	}

	@Override
	public String noText()
	{
		return "Yok hayır";
	}

	@Override
	public String mainMenuText()
	{
		return "Ana menü";
	}

	@Override
	public String resumeText()
	{
		return "Devam et";
	}

	@Override
	public String rateAppText()
	{
		return "Oranı uygula";
	}

	@Override
	public String confirmText()
	{
		return "Emin misiniz?";
	}

	@Override
	public String gameModeText()
	{
		return "Oyun modu";
	}

	@Override
	public String classicText()
	{
		return "Klasik";
	}

	/**
	 * The digit comes last here, unlike the base text and every other locale shown, so no code
	 * should assume this label starts with 3.
	 */
	@Override
	public String threeInRowText()
	{
		return "Satırda 3";
	}

	@Override
	public String noMovesText()
	{
		return "Hareket yok kaldı";
	}

	@Override
	public String backText()
	{
		return "geri";
	}

	@Override
	public String selectBoardText()
	{
		return "Tahta seçin";
	}
}
