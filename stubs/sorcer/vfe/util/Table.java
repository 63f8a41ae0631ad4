// Stand-in for SORCER's table: rows of values, described a row a line.
package sorcer.vfe.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Table implements Serializable {

	private List<List<Object>> rows = new ArrayList<List<Object>>();

	public void addRow(Object... row) {
		rows.add(Arrays.asList(row));
	}

	public String describe() {
		StringBuilder text = new StringBuilder();
		for (List<Object> row : rows) {
			text.append("\n").append(row);
		}
		return text.toString();
	}

}
