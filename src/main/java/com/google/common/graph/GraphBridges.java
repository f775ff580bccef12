/*
 * Static helpers forwarding a node's predecessor and successor lookups to the given Graph, typed
 * as a raw Iterable.
 */
package com.google.common.graph;

public final class GraphBridges {
    public static Iterable predecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(Graph graph, Object node) {
        return graph.successors(node);
    }
}
