/*
 * A Collection that also implements qm.a_2, declaring no members of its own.
 */
package text.util;

import java.util.Collection;

public interface MarkedCollection extends Collection, qm.a_2 {
}
