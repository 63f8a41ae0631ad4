package engineering.core;

/**
 * Constants shared by the engineering requestors and providers.
 */
public class EngineeringConstants {

	public enum LengthUnitsLabel {
		feet
	}

}
