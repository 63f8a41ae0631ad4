/*
 * Runs ZaeroRequestor through SorcerRequestor.main with a case number and checks what it wrote to
 * the test log. Before any test, six input files are written under IGRID_HOME, each with a
 * different line count, so a logged count shows which file was read. The static buffer and handler
 * are shared by all tests, and run clears the buffer before each call.
 */
package engineering.requestor.zaero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.BeforeClass;
import org.junit.Test;

import sorcer.core.requestor.SorcerRequestor;
import sorcer.util.Log;

public class ZaeroRequestorTest {

	/**
	 * Static so the handler attached once in writeInputs and every run call use the same buffer.
	 */
	private static ByteArrayOutputStream log = new ByteArrayOutputStream();

	private static StreamHandler handler = new StreamHandler(log, new SimpleFormatter());

	@BeforeClass
	public static void writeInputs() throws Exception {
		String[] names = { "zaero.inp", "symm.f06", "antisym.f06", "smgh.f04", "amgh.f04",
				"machalt.inp" };
		File dataDir = new File(System.getenv("IGRID_HOME"),
				"modules/engineering/apps/zaero/requestor/data");
		dataDir.mkdirs();
		for (int i = 0; i < names.length; i++) {
			FileWriter writer = new FileWriter(new File(dataDir, names[i]));
			// File i gets i+1 lines, so zaero.inp has 1 line and machalt.inp has 6.
			for (int line = 0; line <= i; line++) {
				writer.write("line\n");
			}
			writer.close();
		}
		// Attached once for the class, so handlers do not pile up across tests.
		Log.getTestLog().addHandler(handler);
	}

	private String run(String testCase) throws Exception {
		log.reset();
		SorcerRequestor.main(ZaeroRequestor.class.getName(), testCase);
		// StreamHandler buffers records, so it must be flushed before the buffer is read.
		handler.flush();
		return log.toString();
	}

	@Test
	public void case1LogsLineCountOfEachInput() throws Exception {
		String out = run("1");
		String[] paths = { "MAIN", "MSC_SYMM_EIGEN_RESULTS", "MSC_ANTISYM_EIGEN_RESULTS",
				"SMGH_DMI", "AMGH_DMI" };
		for (int i = 0; i < paths.length; i++) {
			// (?s) lets .* span lines; path i must appear with count i+1, so SMGH_DMI must show 4,
			// the line count of smgh.f04.
			assertTrue(out, out.matches("(?s).*Output Table = .*INPUT/" + paths[i]
					+ ", file:\\S+/data/scratch/\\S+, " + (i + 1) + "\\].*"));
		}
		assertFalse(out, out.contains("CADDB"));
	}

	@Test
	public void case2SendsDragPolarQuery() throws Exception {
		// The expected text follows CADDBQuery.toString, with each condition in the order it was
		// added.
		assertTrue(run("2").contains("CADDB_QUERY/OBJECT, IDRAG POLAR [ACID] FROM IDRAG_POLAR_COMPUTATION"
				+ " WHERE TRIMID EQ 100 INT AND SUBCASE EQ 1 INT AND SWEEP VAR EQ [mach, nz, altitude] ASTR"
				+ " AND nz EQ [0.6, 0.8, 1.0] ARDP AND altitude EQ [25000.0, 30000.0] ARDP"
				+ " AND mach EQ [0.3, 0.5, 0.8] ARDP AND LENGTH UNITS EQ feet ENUM"
				+ " AND RIGID EQ true BOL AND AEROELASTIC EQ true BOL]"));
	}

	@Test
	public void otherCaseRunsNothing() throws Exception {
		assertEquals("", run("3"));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericCaseThrows() throws Exception {
		// A non-numeric case fails when it is parsed as a number.
		run("one");
	}

}
