/*
 * Static helpers forwarding a node's predecessor and successor lookups to the given Network,
 * returned as a raw Iterable.
 */
package com.google.common.graph;

public final class NetworkBridges {
    public static Iterable predecessors(Network network, Object node) {
        return network.predecessors(node);
    }

    public static Iterable successors(Network network, Object node) {
        return network.successors(node);
    }
}
