package com.google.common.graph;

/**
 * Static bridges that pass node to the matching ValueGraph method unchanged.
 */
public final class Iu4e28L {
    public static Iterable IL1Iii(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable ILil(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
