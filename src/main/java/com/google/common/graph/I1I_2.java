package com.google.common.graph;

/**
 * Static bridges that pass node to the matching Network method unchanged.
 */
public final class I1I_2 {
    public static Iterable IL1Iii(Network network, Object node) {
        return network.predecessors(node);
    }

    public static Iterable ILil(Network network, Object node) {
        return network.successors(node);
    }
}
