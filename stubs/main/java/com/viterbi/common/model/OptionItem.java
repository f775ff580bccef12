// Stand-in for the maker's base library, which no registry serves: a key/value option.
package com.viterbi.common.model;

public class OptionItem {
    private final String key;
    private final String value;

    public OptionItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
