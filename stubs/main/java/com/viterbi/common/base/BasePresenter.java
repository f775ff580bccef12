// Stand-in for the maker's base library, which no registry serves: the presenter base.
package com.viterbi.common.base;

public class BasePresenter {
}
