// Stand-in for SORCER's logs: java.util.logging loggers.
package sorcer.util;

import java.util.logging.Logger;

public class Log {

	public static Logger getTestLog() {
		return Logger.getLogger("sorcer.test");
	}

}
