/*
 * Overrides all twelve BaseStrings labels with Spanish literals. Characters such as í, ú and the
 * opening ¿ need the compiler's source encoding to match the file's. A label added to BaseStrings
 * later would appear in English until overridden.
 */
package net.galtavan.sonic.monstropuzzle.locale;

public class SpanishStrings extends BaseStrings
{
	@Override
	public String yesText()
	{
		return "Sí";
	}

	/**
	 * Same text as the base class but overridden, so editing BaseStrings.noText will not change
	 * Spanish output.
	 */
	@Override
	public String noText()
	{
		return "No";
	}

	@Override
	public String mainMenuText()
	{
		return "Menú principal";
	}

	@Override
	public String resumeText()
	{
		return "Reanudar";
	}

	@Override
	public String rateAppText()
	{
		return "Calificar aplicacion";
	}

	@Override
	public String confirmText()
	{
		return "¿Estás seguro?";
	}

	@Override
	public String gameModeText()
	{
		return "Modo de juego";
	}

	@Override
	public String classicText()
	{
		return "Clásico";
	}

	@Override
	public String threeInRowText()
	{
		return "3 en fila";
	}

	@Override
	public String noMovesText()
	{
		return "No quedan movimientos";
	}

	@Override
	public String backText()
	{
		return "espalda";
	}

	@Override
	public String selectBoardText()
	{
		return "Seleccionar tablero";
	}
}
