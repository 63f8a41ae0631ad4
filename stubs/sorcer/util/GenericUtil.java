// Stand-in for SORCER's generic utilities.
package sorcer.util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class GenericUtil {

	public static String getEnvVar(String name) {
		return System.getenv(name);
	}

	public static void copyFile(File from, File to) throws Exception {
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

}
