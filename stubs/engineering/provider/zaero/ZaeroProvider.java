// Stand-in for the ZAERO provider, which runs the commercial ZAERO solver and can't be had here: it
// reads each input URL of the context and returns a table of a row per input (path, URL, lines read)
// and a row per CADDB query.
package engineering.provider.zaero;

import engineering.provider.caddb.CADDBQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import sorcer.core.context.Contexts;
import sorcer.core.context.ServiceContext;
import sorcer.service.Context;
import sorcer.vfe.util.Table;

public class ZaeroProvider implements ZaeroRemoteInterface {

	public Context executeZaero(Context context) throws IOException {
		Table table = new Table();
		for (Map.Entry<String, Object> entry : ((ServiceContext) context).entrySet()) {
			if (entry.getValue() instanceof URL) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						((URL) entry.getValue()).openStream()));
				int lines = 0;
				while (reader.readLine() != null) {
					lines++;
				}
				reader.close();
				table.addRow(entry.getKey(), entry.getValue(), lines);
			} else if (entry.getValue() instanceof CADDBQuery[]) {
				for (CADDBQuery query : (CADDBQuery[]) entry.getValue()) {
					table.addRow(entry.getKey(), query);
				}
			}
		}
		Contexts.putInValue(context, "out/value/ZAERO/OUTPUT/TABLE", table,
				"dnt|zaero|tableobj|output");
		return context;
	}

}
