/*
 * Predicts up to five next words for typed text, using a classifier whose files
 * NextWordPredictionModelCache provides. initialize loads a tokenizer and a Classifier into two
 * nullable fields, and deinitialize clears them; both wrap the ModelBundle versions. predict
 * reloads these on each call, turns the last five words into token IDs, runs the classifier and
 * maps the best scores back to vocabulary words.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction

import classifier.Classifier
import com.qualeren.sdk.ml.internal.framework.ModelBundle
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.ContractionSuffixes
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionModelCache
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionTokenizer
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.ProbabilityComparator
import java.math.BigDecimal
import java.math.RoundingMode

internal class NextWordPredictionModel(
    private val filesLibrary: NextWordPredictionModelCache,
    preferences: VersionPreferences,
) : ModelBundle(
        "nwp",
        "https://assets.models.example/models/en/nwp/",
        "versions-1.txt",
        filesLibrary,
        preferences,
    ) {

  private var tokenizer: NextWordPredictionTokenizer? = null
  private var interpreter: Classifier? = null

  /**
   * If loadFiles returns null, the fields are left as they were and the callback still runs, so
   * predict must null-check both.
   */
  override fun initialize(initializeCallback: () -> Boolean): Boolean {
    return super.initialize {
      val files = filesLibrary.loadFiles(name)

      if (files != null) {
        tokenizer = NextWordPredictionTokenizer(files.tokenizerFile)
        interpreter = Classifier(files.tensorFlowModelFile)
      }

      initializeCallback()
    }
  }

  override fun deinitialize(deinitializeCallback: () -> Unit): Boolean {
    return super.deinitialize {
      interpreter = null
      tokenizer = null
      deinitializeCallback()
    }
  }

  /**
   * Any loaded model is first torn down and loaded again, so each call works on freshly loaded
   * files.
   */
  suspend fun predict(input: String): List<NextWord> {
    if (initialized) {
      deinitialize {}
    }

    val ready = if (!initialized) initialize { true } else true

    return if (ready) {
      val tokenizer = tokenizer
      val interpreter = interpreter

      if (tokenizer != null && interpreter != null) {
        val wordsTokenized = IntArray(5)

        // characters outside the allowed set become spaces
        val trimmedInput = NextWordPredictionTokenizer.contractionExpansions.entries.fold(
            input.lowercase().trim(),
        ) { acc, (key, value) -> acc.replace(key, " $value") }
            .map { if (it in " abcdefghijklmnopqrstuvwxyz0123456789") it else ' ' }
            .joinToString("")
            .split(" ").map { it.trim() }.filter { it.isNotBlank() }.takeLast(5).toMutableList().apply {
              // Pads on the left, so "Hello, how are" becomes ["", "", "hello", "how", "are"] when
              // no contraction key matches; the last word typed is always at index 4.
              while (size < 5) {
                add(0, "")
              }
            }.toList()

        timber.log.Timber.v("Tokenizing: $trimmedInput")
        // Padding maps to 0, and a word missing from the vocabulary maps to the tokenizer's
        // unknown ID.
        val tokens = trimmedInput.map {
          if (it.isNotEmpty()) {
            tokenizer.findTokenId(it) ?: tokenizer.unknownTokenId
          } else {
            0
          }
        }

        timber.log.Timber.v("tokens: $tokens")

        (4 downTo 0).forEach {
          wordsTokenized[it] = tokens.getOrNull(it) ?: 0
        }

        timber.log.Timber.v("Words tokenized: ${wordsTokenized.toList()}")
        timber.log.Timber.i("input=`$input` tokens=`${wordsTokenized.contentToString()}`")

        // IDs 0 and 1 are not counted, so the example above, with all three words known, counts 3
        // and goes on to classify.
        val foundWordsCount = wordsTokenized.count {
          it != 1 && it != 0
        }

        if (foundWordsCount < 2) { // at least two known words should be passed
          return emptyList()
        }

        val predictions = interpreter.classify(wordsTokenized)

        predictions.mapIndexed { index, score -> index to score }.sortedWith(
            ProbabilityComparator(),
        ).filter {
          it.second > 0.01 // only take results with > 1% probability
        }
            .take(5) // take only 5 of the highest probability words
            .mapNotNull {
              // Output index i maps to vocabulary entry i-1, so index 0 and indexes past the
              // vocabulary are dropped; as this and the later filters run after take(5), fewer
              // than five words can come back. A score of 0.123456 is stored as 0.1235.
              tokenizer.tokens.getOrNull(it.first - 1)?.let { word ->
                NextWord(
                    word = word,
                    score = BigDecimal(it.second).setScale(4, RoundingMode.HALF_UP).toDouble(),
                )
              }
            }.filter { predict -> // To block the contraction word
              predict.word !in ContractionSuffixes.contractionSuffixes
            }.map { predict -> // To capitalize the I
              if (predict.word in ContractionSuffixes.firstPersonPronoun) {
                NextWord(predict.word.uppercase(), predict.score)
              } else {
                predict
              }
            }
      } else {
        // Reached when either field is null, for example after loadFiles found no files.
        timber.log.Timber.i("tokenizer=`$tokenizer` interpreter=`$interpreter`")

        emptyList()
      }
    } else {
      emptyList()
    }
  }
}
