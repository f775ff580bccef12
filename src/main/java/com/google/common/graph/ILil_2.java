package com.google.common.graph;

/**
 * Static bridges that pass node to the matching Graph method unchanged.
 */
public final class ILil_2 {
    public static Iterable IL1Iii(Graph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable ILil(Graph graph, Object node) {
        return graph.successors(node);
    }
}
