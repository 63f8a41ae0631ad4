/*
 * Copies ZAERO and NASTRAN input files from the requestor's local data directory into a shared
 * scratch directory. It then places their URLs in a service context under fixed input paths and
 * sends that context as a network task to a remote provider's executeZaero method. The run entry
 * point picks the case from the second command-line argument, and case 2 also attaches a CAD
 * database query array. After the task returns, a table marked as output in the returned context,
 * if present, is described in the log.
 */
package engineering.requestor.zaero;

import engineering.core.EngineeringConstants;
import engineering.provider.caddb.CADDBQuery;
import engineering.provider.zaero.ZaeroRemoteInterface;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import sorcer.core.context.Contexts;
import sorcer.core.context.ServiceContext;
import sorcer.core.exertion.NetTask;
import sorcer.core.requestor.SorcerRequestor;
import sorcer.core.signature.NetSignature;
import sorcer.service.Context;
import sorcer.util.GenericUtil;
import sorcer.util.Log;
import sorcer.util.Sorcer;
import sorcer.vfe.util.Table;

/**
 * Requestor that initiates a ZAERO batch run.
 */
public class ZaeroRequestor extends SorcerRequestor {

	public ZaeroRequestor() {
	}

	private static Logger logger = Log.getTestLog();

	@Override
	protected void run(String... args) throws Exception {
		// args must have at least two elements and args[1] must parse as an integer; the switch
		// has no default, so any value other than 1 or 2 returns without doing anything.
		int test = Integer.parseInt(args[1]);
		switch (test) {
		case 1:
		{
			this.executeZaero(1);
			break;
		}
		case 2:
		{
			this.executeZaero(2);
			break;
		}
		}
	}

	private void executeZaero(int cid) throws Exception {

		String inputFileName = getProperty("requestor.inputfile");

		String machAltinputFileName = getProperty("requestor.machalt.inputfile");

		String nastranF06sFileName = getProperty("requestor.nastranf06s.inputfile");
		String nastranF06aFileName = getProperty("requestor.nastranf06a.inputfile");
		String nastranF04smghFileName = getProperty("requestor.nastranf04smgh.inputfile");
		String nastranF04amghFileName = getProperty("requestor.nastranf04amgh.inputfile");

		String providerName = getProperty("requestor.serviceProviderName");
		providerName = Sorcer.getActualName(providerName);

		// Each call rereads the same properties and recreates the scratch directory, so all files
		// land in one directory with one URL base.
		URL zaeroMainInputURL = this.copyFilesToIgridDataDir(inputFileName);
		// This file is copied into the scratch directory beside the main input, but its URL is not
		// put into the context.
		this.copyFilesToIgridDataDir(machAltinputFileName);
		URL nastranF06sInputURL = this.copyFilesToIgridDataDir(nastranF06sFileName);
		URL nastranF06aInputURL = this.copyFilesToIgridDataDir(nastranF06aFileName);
		URL nastranF04smghInputURL = this
				.copyFilesToIgridDataDir(nastranF04smghFileName);
		URL nastranF04amghInputURL = this
				.copyFilesToIgridDataDir(nastranF04amghFileName);

		logger.info(" Input File URL: " + zaeroMainInputURL);

		Context context = new ServiceContext("Zaero Context", "Zaero Context");

		logger.info("zaero DT = "
				+ Sorcer.getProperty("engineering.zaero.mainInputTxt"));

		Contexts.putInValue(context, "in/value/ZAERO/INPUT/MAIN",
				zaeroMainInputURL,
				"dnt|zaero|text|maininput");

		Contexts.putInValue(context, "in/value/ZAERO/INPUT/MSC_SYMM_EIGEN_RESULTS",
				nastranF06sInputURL,
				"dnt|nastran|text|output.f06");

		Contexts.putInValue(context,
				"in/value/ZAERO/INPUT/MSC_ANTISYM_EIGEN_RESULTS",
				nastranF06aInputURL,
				"dnt|nastran|text|output.f06");

		Contexts.putInValue(context, "in/value/ZAERO/INPUT/SMGH_DMI", nastranF04smghInputURL,
				"dnt|nastran|text|output4");

		Contexts.putInValue(context, "in/value/ZAERO/INPUT/AMGH_DMI", nastranF04amghInputURL,
				"dnt|nastran|text|output4");

		// With cid 1 the context holds only the five file URLs; with cid 2 it also carries the
		// drag polar query array.
		if (cid > 1) {
			CADDBQuery[] caddbqa = getDragPolarCadDbQuery();
			Contexts.putInValue(context, "in/value/ZAERO/CADDB_QUERY/OBJECT", caddbqa,
					"dnt|caddb|object|CADDBQuery.Array");
		}

		logger.info("Zaero Input Context: " + context);

		String serviceName = "executeZaero";

		NetSignature methodEN = new NetSignature(serviceName,
				ZaeroRemoteInterface.class, providerName);
		NetTask taskEN = new NetTask("run executeZaero", "Task to run Zaero", methodEN);
		taskEN.setContext(context);

		// The task is exerted with no transaction; the returned task replaces the local one, and
		// its context holds the provider's outputs.
		taskEN = (NetTask) taskEN.exert(null);
		context = taskEN.getContext();

		logger.info("Returned Task after exert: " + taskEN);

		// Checking for the marked value first keeps the index [0] from failing on an empty result;
		// only the first marked table is logged.
		if (Contexts.hasMarkedValue(context, "dnt|zaero|tableobj|output")) {
			Table oT = (Table) Contexts.getMarkedValues(context,
					"dnt|zaero|tableobj|output")[0];
			logger.info("Output Table = " + oT.describe());
		}

	}

	/**
	 * Builds one query on the IDRAG_POLAR_COMPUTATION source that projects ACID. Its conditions
	 * are TRIMID 100 AND SUBCASE 1, plus value sets for the sweep variables, in feet, with rigid
	 * and aeroelastic both true. It returns a one-element array.
	 */
	private CADDBQuery[] getDragPolarCadDbQuery() {
		String subCaseB = "1";

		List<String> caddbprj = new ArrayList<String>();
		caddbprj.add("ACID");

		// trimid=100 : IDRAG_POLAR_COMPUTATION
		CADDBQuery cdbq = new CADDBQuery("IDRAG POLAR", caddbprj,
				"IDRAG_POLAR_COMPUTATION");
		// The operator and type codes are padded to four characters, as in "EQ  " and "INT ", and
		// are passed exactly as written.
		cdbq.recond("TRIMID", "EQ  ", "100", "INT ");
		cdbq.resetc("AND", "SUBCASE", "EQ  ", subCaseB, "INT ");
		cdbq.resetc("AND", "SWEEP VAR", "EQ  ", new String[] {
				"mach", "nz", "altitude" }, "ASTR");
		cdbq.resetc("AND", "nz", "EQ  ", new Double[] { .6, 0.8,
				1.0 }, "ARDP");
		cdbq.resetc("AND", "altitude", "EQ  ", new Double[] {
				25000., 30000. }, "ARDP");

		cdbq.resetc("AND", "mach", "EQ  ", new Double[] { 0.3, 0.5,
				0.8 }, "ARDP");

		cdbq.resetc("AND", "LENGTH UNITS", "EQ  ", EngineeringConstants.LengthUnitsLabel.feet, "ENUM");
		cdbq.resetc("AND", "RIGID", "EQ  ", "true", "BOL");
		cdbq.resetc("AND", "AEROELASTIC", "EQ  ", "true", "BOL");

		List<CADDBQuery> caddbqobs = new ArrayList<CADDBQuery>();
		caddbqobs.add(cdbq);

		CADDBQuery[] caddbqa = new CADDBQuery[caddbqobs.size()];
		caddbqobs.toArray(caddbqa);
		return caddbqa;
	}

	/**
	 * With IGRID_HOME /h, data.dir d, scratch.dir s and file "x.dat", this copies
	 * /h/modules/engineering/apps/zaero/requestor/data/x.dat to /h/d/s/x.dat and returns
	 * dataURL/s/x.dat. Only the file name is kept, so a subdirectory in the argument is flattened.
	 */
	private URL copyFilesToIgridDataDir(String filenameInLocalDataDir)
			throws Exception {

		String basedataUrl = getProperty("requestor.dataURL");
		System.out.println("basedataUrl = " + basedataUrl);

		String scratchDirString = getProperty("requestor.scratch.dir");
		System.out.println("scratchDirString = " + scratchDirString);

		String dataDirName = getProperty("requestor.data.dir");
		System.out.println("dataDirName = " + dataDirName);

		String iGridHome = GenericUtil.getEnvVar("IGRID_HOME");
		System.out.println("iGridHome = " + iGridHome);

		File requestorDataDir = new File(iGridHome
				+ "/modules/engineering/apps/zaero/requestor/data");
		File fileInLocalDataDir = new File(requestorDataDir, filenameInLocalDataDir);
		System.out.println("inputFileRequestorDataDir = "
				+ fileInLocalDataDir.getAbsolutePath());

		File igridDataDir = new File(iGridHome + "/" + dataDirName + "/"
				+ scratchDirString);
		// The result of mkdirs is ignored, and a directory that already exists is left as it is.
		igridDataDir.mkdirs();

		File inputFileIgridData = new File(igridDataDir, fileInLocalDataDir.getName());
		System.out.println("inputFileIgridDataDir = "
				+ inputFileIgridData.getAbsolutePath());
		GenericUtil.copyFile(fileInLocalDataDir, inputFileIgridData);

		// The URL is joined as a plain string, so a malformed dataURL property raises
		// MalformedURLException here, after the copy.
		URL inputFileUrl = new URL(basedataUrl + "/" + scratchDirString
				+ "/" + fileInLocalDataDir.getName());
		System.out.println("inputFileUrl = " + inputFileUrl);

		return inputFileUrl;
	}

}
