/*
 * Holds one shared empty iterator; hasNext is always false and next throws NoSuchElementException.
 */
package iterators;

import java.util.Collections;
import java.util.Iterator;

public final class Iterators {
   public static final Iterator<?> EMPTY_ITERATOR = Collections.emptyIterator();
}
