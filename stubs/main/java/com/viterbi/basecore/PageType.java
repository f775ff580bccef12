// Stand-in for the ad and analytics SDK wrapper (no ads): page names for page records.
package com.viterbi.basecore;

public enum PageType { HOME, MINE }
