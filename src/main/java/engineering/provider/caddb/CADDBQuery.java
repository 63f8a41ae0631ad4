/*
 * Builds a CADDB query as text: the constructor sets the name, projected columns and table, recond
 * starts the condition text and each resetc appends one more condition after a conjunction, and
 * toString renders the whole query. recond must be called before resetc, since resetc appends to
 * the text recond set.
 */
package engineering.provider.caddb;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A CADDB query: its name, the projected columns, the table and its conditions in order.
 */
public class CADDBQuery implements Serializable {

	private String name;

	private List<String> projection;

	private String table;

	private String conditions;

	public CADDBQuery(String name, List<String> projection, String table) {
		this.name = name;
		this.projection = projection;
		this.table = table;
	}

	public void recond(String variable, String operator, Object value, String type) {
		conditions = condition(variable, operator, value, type);
	}

	public void resetc(String conjunction, String variable, String operator,
			Object value, String type) {
		conditions += " " + conjunction + " "
				+ condition(variable, operator, value, type);
	}

	private String condition(String variable, String operator, Object value,
			String type) {
		// Arrays print their elements, so {0.6, 0.8, 1.0} becomes "[0.6, 0.8, 1.0]"; any other
		// value, null included, goes through String.valueOf.
		String valueText = value instanceof Object[] ? Arrays
				.toString((Object[]) value) : String.valueOf(value);
		// The operator and type are trimmed but the variable is not, so ("nz", "EQ ", that array,
		// "ARDP") gives "nz EQ [0.6, 0.8, 1.0] ARDP".
		return variable + " " + operator.trim() + " " + valueText + " "
				+ type.trim();
	}

	public String toString() {
		return name + " " + projection + " FROM " + table + " WHERE "
				+ conditions;
	}

}
