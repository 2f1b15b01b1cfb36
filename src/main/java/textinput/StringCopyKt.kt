/*
 * Copies characters startIndex until endIndex of a string into destination, starting at
 * destinationOffset.
 */
package textinput

fun String.copyChars(
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    toCharArray(destination, destinationOffset, startIndex, endIndex)
}
