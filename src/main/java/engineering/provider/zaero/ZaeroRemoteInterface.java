package engineering.provider.zaero;

import java.io.IOException;
import java.rmi.Remote;

import sorcer.service.Context;

/**
 * Remote interface of the ZAERO provider.
 */
public interface ZaeroRemoteInterface extends Remote {

	public Context executeZaero(Context context) throws IOException;

}
