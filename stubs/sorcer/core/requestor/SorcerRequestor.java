// Stand-in for SORCER's requestor launcher, the host of a requestor: main creates the requestor named
// by args[0], loads the properties file named by -Drequestor.properties and calls run(args).
package sorcer.core.requestor;

import java.io.FileInputStream;
import java.util.Properties;

public abstract class SorcerRequestor {

	private Properties properties = new Properties();

	public static void main(String... args) throws Exception {
		SorcerRequestor requestor = (SorcerRequestor) Class.forName(args[0])
				.getConstructor().newInstance();
		FileInputStream in = new FileInputStream(System.getProperty("requestor.properties"));
		requestor.properties.load(in);
		in.close();
		requestor.run(args);
	}

	protected abstract void run(String... args) throws Exception;

	protected String getProperty(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}

}
