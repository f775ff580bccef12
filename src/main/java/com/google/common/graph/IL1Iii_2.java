package com.google.common.graph;

/**
 * Static bridges that pass node to the matching BaseGraph method unchanged.
 */
public final class IL1Iii_2 {
    public static Iterable IL1Iii(BaseGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable ILil(BaseGraph graph, Object node) {
        return graph.successors(node);
    }
}
