/*
 * Shared limits, result keys and timing values for writing a review, plus the counter label for
 * its text field.
 */
@file:JvmName("WriteReviewViewModelKt")

package kz.zenleria.arbuzkz.reviews.presentation.write

const val PRODUCTS_FOR_REVIEW_LIMIT = 10
const val REVIEW_MAX_TEXT_SIZE = 1000
const val REVIEW_MAX_PHOTOS = 5
const val MAX_FILE_SIZE = 5 * 1024

const val PUBLICATION_RULES_ID = "330049"

const val WRITE_REVIEW_RESULT_KEY = "WRITE_REVIEW_RESULT_KEY"

const val WRITE_REVIEW_RESULT_SUCCESS = "WRITE_REVIEW_RESULT_SUCCESS"

const val NAVIGATE_TO_NEXT_ANIMATION_DURATION_IN_MILLIS = 500L
const val THANKS_FOR_REVIEW_DURATION_IN_MILLIS = 1000L

/**
 * Counts characters, not words: a 42-character text gives "42/1000".
 */
fun getWordCountLabel(text: String): String =
    wordCountText(text.length, REVIEW_MAX_TEXT_SIZE)

private fun wordCountText(count: Int, max: Int): String = "$count/$max"
