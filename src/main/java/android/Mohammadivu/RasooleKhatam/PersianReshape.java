package android.Mohammadivu.RasooleKhatam;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts every Arabic and Persian letter into its contextual presentation form, for displays that
 * do not shape Arabic script themselves. Other characters pass unchanged; combining marks such as
 * the shadda stand between two letters without breaking their join.
 */
public class PersianReshape
{
	private static final int ISOLATED = 1, FINAL = 2, INITIAL = 3, MEDIAL = 4;

	// Letter, then its isolated, final, initial and medial forms; 0 where the letter has no such
	// form. A letter without initial and medial forms joins only to the one before it.
	private static final int[][] TABLE = {
		{0x0621, 0xFE80, 0, 0, 0},
		{0x0622, 0xFE81, 0xFE82, 0, 0},
		{0x0623, 0xFE83, 0xFE84, 0, 0},
		{0x0624, 0xFE85, 0xFE86, 0, 0},
		{0x0625, 0xFE87, 0xFE88, 0, 0},
		{0x0626, 0xFE89, 0xFE8A, 0xFE8B, 0xFE8C},
		{0x0627, 0xFE8D, 0xFE8E, 0, 0},
		{0x0628, 0xFE8F, 0xFE90, 0xFE91, 0xFE92},
		{0x0629, 0xFE93, 0xFE94, 0, 0},
		{0x062A, 0xFE95, 0xFE96, 0xFE97, 0xFE98},
		{0x062B, 0xFE99, 0xFE9A, 0xFE9B, 0xFE9C},
		{0x062C, 0xFE9D, 0xFE9E, 0xFE9F, 0xFEA0},
		{0x062D, 0xFEA1, 0xFEA2, 0xFEA3, 0xFEA4},
		{0x062E, 0xFEA5, 0xFEA6, 0xFEA7, 0xFEA8},
		{0x062F, 0xFEA9, 0xFEAA, 0, 0},
		{0x0630, 0xFEAB, 0xFEAC, 0, 0},
		{0x0631, 0xFEAD, 0xFEAE, 0, 0},
		{0x0632, 0xFEAF, 0xFEB0, 0, 0},
		{0x0633, 0xFEB1, 0xFEB2, 0xFEB3, 0xFEB4},
		{0x0634, 0xFEB5, 0xFEB6, 0xFEB7, 0xFEB8},
		{0x0635, 0xFEB9, 0xFEBA, 0xFEBB, 0xFEBC},
		{0x0636, 0xFEBD, 0xFEBE, 0xFEBF, 0xFEC0},
		{0x0637, 0xFEC1, 0xFEC2, 0xFEC3, 0xFEC4},
		{0x0638, 0xFEC5, 0xFEC6, 0xFEC7, 0xFEC8},
		{0x0639, 0xFEC9, 0xFECA, 0xFECB, 0xFECC},
		{0x063A, 0xFECD, 0xFECE, 0xFECF, 0xFED0},
		{0x0641, 0xFED1, 0xFED2, 0xFED3, 0xFED4},
		{0x0642, 0xFED5, 0xFED6, 0xFED7, 0xFED8},
		{0x0643, 0xFED9, 0xFEDA, 0xFEDB, 0xFEDC},
		{0x0644, 0xFEDD, 0xFEDE, 0xFEDF, 0xFEE0},
		{0x0645, 0xFEE1, 0xFEE2, 0xFEE3, 0xFEE4},
		{0x0646, 0xFEE5, 0xFEE6, 0xFEE7, 0xFEE8},
		{0x0647, 0xFEE9, 0xFEEA, 0xFEEB, 0xFEEC},
		{0x0648, 0xFEED, 0xFEEE, 0, 0},
		{0x0649, 0xFEEF, 0xFEF0, 0xFBE8, 0xFBE9},
		{0x064A, 0xFEF1, 0xFEF2, 0xFEF3, 0xFEF4},
		{0x067E, 0xFB56, 0xFB57, 0xFB58, 0xFB59},
		{0x0686, 0xFB7A, 0xFB7B, 0xFB7C, 0xFB7D},
		{0x0698, 0xFB8A, 0xFB8B, 0, 0},
		{0x06A9, 0xFB8E, 0xFB8F, 0xFB90, 0xFB91},
		{0x06AF, 0xFB92, 0xFB93, 0xFB94, 0xFB95},
		{0x06CC, 0xFBFC, 0xFBFD, 0xFBFE, 0xFBFF},
	};

	// A lam with one of these alefs right after it is written as one ligature; its isolated form
	// is at the same index below and its final form one above.
	private static final String ALEFS = "\u0622\u0623\u0625\u0627";
	private static final int[] LAM_ALEF = {0xFEF5, 0xFEF7, 0xFEF9, 0xFEFB};

	private static final Map<Character, int[]> FORMS = new HashMap<Character, int[]>();
	static
	{
		for (int[] row : TABLE)
		{
			FORMS.put((char) row[0], row);
		}
	}

	public static String reshape(String text)
	{
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			int[] forms = FORMS.get(c);
			if (forms == null)
			{
				out.append(c);
				continue;
			}
			int[] before = neighbour(text, i, -1);
			boolean joinsBefore = forms[FINAL] != 0 && before != null && before[INITIAL] != 0;
			int alef = c == 0x0644 && i + 1 < text.length() ? ALEFS.indexOf(text.charAt(i + 1)) : -1;
			if (alef >= 0)
			{
				out.append((char) (LAM_ALEF[alef] + (joinsBefore ? 1 : 0)));
				i++;
				continue;
			}
			int[] after = neighbour(text, i, 1);
			boolean joinsAfter = forms[INITIAL] != 0 && after != null && after[FINAL] != 0;
			int form = joinsBefore ? (joinsAfter ? MEDIAL : FINAL) : (joinsAfter ? INITIAL : ISOLATED);
			out.append((char) forms[form]);
		}
		return out.toString();
	}

	/** The forms of the nearest letter in the given direction past combining marks, or null. */
	private static int[] neighbour(String text, int i, int step)
	{
		for (int j = i + step; j >= 0 && j < text.length(); j += step)
		{
			char c = text.charAt(j);
			if (Character.getType(c) != Character.NON_SPACING_MARK)
			{
				return FORMS.get(c);
			}
		}
		return null;
	}
}
