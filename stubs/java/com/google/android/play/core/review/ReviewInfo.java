// Stand-in for Play in-app review's com.google.android.play.core.review.ReviewInfo.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
