// Stands in for Play's ReviewInfo (review service not available): the token of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
