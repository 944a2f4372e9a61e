package lansatix.util;

import e.d.a.n.a;

/**
 * Declares no members of its own; everything it does is inherited.
 */
public class CustomGlide extends a {
}
