package app.tensor

import kotlin.math.min

class Tensor {

    companion object ShapeMath {
        private fun productOf(shape: IntArray): Int {
            // An empty shape would mean a scalar, which this class rejects.
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            // Starts from the first dimension, so a zero dimension gives size 0; large shapes can
            // overflow Int.
            var result = shape[0]
            for (index in 1..shape.lastIndex) {
                result *= shape[index]
            }
            return result
        }
    }

    /**
     * A data buffer that contains the tensor's values as a flat 1-D array.
     */
    var data: FloatArray
        private set

    /** The shape of the Tensor. */
    private var shape: IntArray

    /** The total number of elements in the Tensor.  */
    private var size: Int

    constructor(shape: IntArray) {
        this.shape = shape
        size = productOf(shape)
        data = FloatArray(size)
    }

    fun getRank(): Int {
        return shape.size
    }

    fun getDimension(dimensionIndex: Int): Int {
        return shape[dimensionIndex]
    }

    public fun setShape(shape: IntArray) {
        this.shape = shape
        val newSize = productOf(shape)
        val resize = FloatArray(newSize)
        // Existing values keep their flat positions up to the smaller size; growing pads with
        // zeros and shrinking drops the tail. Shape [2,3] to [3,3] copies 6 values and zero-fills
        // 3.
        System.arraycopy(data, 0, resize, 0, min(size, newSize))
        data = resize
        size = newSize
    }
}
