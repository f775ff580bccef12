/*
 * Static helpers forwarding a node's predecessor and successor lookups to the given ValueGraph,
 * returned as a raw Iterable.
 */
package com.google.common.graph;

public final class ValueGraphBridges {
    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
