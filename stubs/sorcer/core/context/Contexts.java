// Stand-in for SORCER's context utilities: values put and found by association.
package sorcer.core.context;

import java.util.ArrayList;
import java.util.List;

import sorcer.service.Context;

public class Contexts {

	public static void putInValue(Context context, String path, Object value,
			String association) {
		ServiceContext serviceContext = (ServiceContext) context;
		serviceContext.put(path, value);
		serviceContext.associations.put(path, association);
	}

	public static boolean hasMarkedValue(Context context, String association) {
		return getMarkedValues(context, association).length > 0;
	}

	public static Object[] getMarkedValues(Context context, String association) {
		ServiceContext serviceContext = (ServiceContext) context;
		List<Object> values = new ArrayList<Object>();
		for (String path : serviceContext.keySet()) {
			if (association.equals(serviceContext.associations.get(path))) {
				values.add(serviceContext.get(path));
			}
		}
		return values.toArray();
	}

}
