// Stand-in for the ad and analytics SDK wrapper (no ads): interstitial positions.
package com.viterbi.basecore;

public enum AdPosition { MAIN }
