package android.Mohammadivu.RasooleKhatam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest
{
	@Test
	public void joiningLettersTakeInitialMedialAndFinalForms()
	{
		// "بتب" and a lone letter between spaces
		assertEquals("\uFE91\uFE98\uFE90 \uFE8F", PersianReshape.reshape("\u0628\u062A\u0628 \u0628"));
		// a shadda between two letters does not break their join: "محمّد"
		assertEquals("\uFEE3\uFEA4\uFEE4\u0651\uFEAA", PersianReshape.reshape("\u0645\u062D\u0645\u0651\u062F"));
	}

	@Test
	public void rightJoiningLetterEndsTheJoin()
	{
		// "پدر": د joins the پ before it but not the ر after it
		assertEquals("\uFB58\uFEAA\uFEAD", PersianReshape.reshape("\u067E\u062F\u0631"));
		// "باب": the letter after alef starts again
		assertEquals("\uFE91\uFE8E\uFE8F", PersianReshape.reshape("\u0628\u0627\u0628"));
		// "الا" and "بلآ": lam and the alef after it make one ligature, final after a joining letter
		assertEquals("\uFE8D\uFEFB", PersianReshape.reshape("\u0627\u0644\u0627"));
		assertEquals("\uFE91\uFEF6", PersianReshape.reshape("\u0628\u0644\u0622"));
	}

	@Test
	public void persianLettersAreShaped()
	{
		// "کتاب"
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F", PersianReshape.reshape("\u06A9\u062A\u0627\u0628"));
		// "چگی" and "ژ"
		assertEquals("\uFB7C\uFB95\uFBFD \uFB8A", PersianReshape.reshape("\u0686\u06AF\u06CC \u0698"));
	}

	@Test
	public void textWithoutArabicLettersIsUnchanged()
	{
		assertEquals("Ketab 12, (x)!\n", PersianReshape.reshape("Ketab 12, (x)!\n"));
		assertEquals("", PersianReshape.reshape(""));
	}
}
