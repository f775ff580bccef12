/*
 * Static helpers forwarding a node's predecessor and successor lookups to the given BaseGraph,
 * returned as a raw Iterable.
 */
package com.google.common.graph;

public final class BaseGraphBridges {
    public static Iterable predecessors(BaseGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(BaseGraph graph, Object node) {
        return graph.successors(node);
    }
}
