package classifier

import com.squareup.moshi.JsonReader
import okio.buffer
import okio.source
import java.io.Closeable
import java.io.File

/**
 * Stand-in for the TensorFlow Lite interpreter the models run (its native library does not load
 * on the JVM or under Robolectric, and no served package runs .tflite files there). It reads a
 * plain JSON model from the file it is given and computes its output from it:
 *
 *     {"outputs": N, "decay": 0.5, "weights": {"<input id>": {"<output index>": weight, ...}, ...}}
 *
 * classify(ids) sums, for every non-zero input id, that id's weights into N outputs, the last
 * input position counting fully and each earlier one [decay] times less, then scales the outputs
 * to sum to 1 (all zeros when no input id is known).
 */
class Classifier(modelFile: File) : Closeable {
    private val outputs: Int
    private val decay: Double
    private val weights = HashMap<Int, Map<Int, Double>>()

    init {
        var size = 0
        var decayValue = 0.5
        JsonReader.of(modelFile.source().buffer()).use { reader ->
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "outputs" -> size = reader.nextInt()
                    "decay" -> decayValue = reader.nextDouble()
                    "weights" -> {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val input = reader.nextName().toInt()
                            val row = HashMap<Int, Double>()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                row[reader.nextName().toInt()] = reader.nextDouble()
                            }
                            reader.endObject()
                            weights[input] = row
                        }
                        reader.endObject()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        outputs = size
        decay = decayValue
    }

    fun classify(input: IntArray): DoubleArray {
        val result = DoubleArray(outputs)
        var factor = 1.0
        for (position in input.indices.reversed()) {
            weights[input[position]]?.forEach { (index, weight) ->
                if (index in 0 until outputs) result[index] += weight * factor
            }
            factor *= decay
        }
        val total = result.sum()
        if (total > 0) for (i in result.indices) result[i] /= total
        return result
    }

    override fun close() {
        weights.clear()
    }
}
