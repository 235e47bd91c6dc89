// Stand-in for the Audience Network ad type (the SDK is not served): the project's pieces only
// hold and hand on ads.
package com.facebook.ads;

public interface Ad {
}
