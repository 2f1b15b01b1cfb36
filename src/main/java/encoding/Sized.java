/*
 * Declares one method through which an implementer reports its size as an int.
 */
package encoding;

public interface Sized {
    int getSize();
}
