// Stand-in for SORCER's network task (SORCER can't be had here): exert finds a provider of the
// signature's service type with ServiceLoader, as the network would, and calls it on a serialized copy.
package sorcer.core.exertion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ServiceLoader;

import sorcer.core.signature.NetSignature;
import sorcer.service.Context;

public class NetTask implements Serializable {

	private NetSignature signature;

	private Context context;

	public NetTask(String name, String description, NetSignature signature) {
		this.signature = signature;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public NetTask exert(Object transaction) throws Exception {
		for (Object provider : ServiceLoader.load(signature.serviceType)) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(this);
			NetTask copy = (NetTask) new ObjectInputStream(new ByteArrayInputStream(
					bytes.toByteArray())).readObject();
			copy.context = (Context) signature.serviceType.getMethod(
					signature.selector, Context.class).invoke(provider, copy.context);
			return copy;
		}
		throw new Exception("No provider of " + signature.serviceType.getName()
				+ " named " + signature.providerName);
	}

}
