// Stand-in for the unserved com.viterbi.common library's binding mapper: its screens bind no layouts.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
