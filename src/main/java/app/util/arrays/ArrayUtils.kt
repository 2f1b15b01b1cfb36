package app.util.arrays

abstract class ArrayUtils {


    companion object {
        /**
         * Creates a new array with the same element type as the specified array.
         */
        @JvmStatic
        fun <T> newArrayOfNulls(reference: Array<T>, size: Int): Array<T> {
            // The component type comes from the runtime array, so every slot starts null. A
            // negative size throws.
            return java.lang.reflect.Array.newInstance(
                reference::class.java.componentType,
                size
            ) as Array<T>
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex is exclusive, so a value equal to size passes.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
  }
