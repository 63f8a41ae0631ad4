// Stand-in for SORCER's service context (SORCER can't be had here): values kept under paths.
package sorcer.service;

import java.io.Serializable;

public interface Context extends Serializable {
}
