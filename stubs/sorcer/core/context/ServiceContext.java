// Stand-in for SORCER's service context: values by path, in order, each with its association.
package sorcer.core.context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import sorcer.service.Context;

public class ServiceContext extends LinkedHashMap<String, Object> implements
		Context {

	Map<String, String> associations = new HashMap<String, String>();

	public ServiceContext(String name, String subject) {
	}

}
