package com.example.videoedit;

/** The editor binds no layouts, so this maps none. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
