// Stand-in for SORCER's network signature: the selector to call on a provider of a service type.
package sorcer.core.signature;

import java.io.Serializable;

public class NetSignature implements Serializable {

	public String selector;

	public Class<?> serviceType;

	public String providerName;

	public NetSignature(String selector, Class<?> serviceType, String providerName) {
		this.selector = selector;
		this.serviceType = serviceType;
		this.providerName = providerName;
	}

}
