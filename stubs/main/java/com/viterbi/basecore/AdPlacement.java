// Stand-in for the ad and analytics SDK wrapper (no ads): ad placements.
package com.viterbi.basecore;

public enum AdPlacement { MAIN_TAB }
