/*
 * Checks that the static bridge helpers give the same results as the Guava interfaces they wrap.
 * The graph tests build small directed structures and compare predecessor and successor sets. The
 * hash test feeds two SHA-256 hashers the same inputs, one through the bridges and one through
 * direct chained calls, and compares the final hashes. The executor tests use single-thread
 * scheduled executors and check the returned values, run counts and repeat scheduling.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.graph.BaseGraphBridges;
import com.google.common.graph.GraphBridges;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBridges;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.ValueGraphBridges;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.hash.Hasher;
import com.google.common.hash.HasherBridges;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListeningExecutorServiceBridges;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorServiceBridges;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GuavaBridgesTest {
    /**
     * This builds the directed chain a→b→c, so "b" has exactly one predecessor and exactly one
     * successor.
     */
    private static MutableGraph<String> abc() {
        MutableGraph<String> g = GraphBuilder.directed().build();
        g.putEdge("a", "b");
        g.putEdge("b", "c");
        return g;
    }

    @Test
    public void network() {
        // The network names its edges, and those names must not affect which nodes count as
        // neighbors.
        MutableNetwork<String, String> n = NetworkBuilder.directed().build();
        n.addEdge("a", "b", "ab");
        n.addEdge("b", "c", "bc");
        assertEquals(Set.of("a"), NetworkBridges.predecessors(n, "b"));
        assertEquals(Set.of("c"), NetworkBridges.successors(n, "b"));
    }

    @Test
    public void baseGraph() {
        assertEquals(Set.of("a"), BaseGraphBridges.predecessors(abc(), "b"));
        assertEquals(Set.of("c"), BaseGraphBridges.successors(abc(), "b"));
    }

    @Test
    public void graph() {
        assertEquals(Set.of("a"), GraphBridges.predecessors(abc(), "b"));
        assertEquals(Set.of("c"), GraphBridges.successors(abc(), "b"));
    }

    @Test
    public void valueGraph() {
        // The edge values 1 and 2 must not affect adjacency; only the edge direction matters.
        MutableValueGraph<String, Integer> g = ValueGraphBuilder.directed().build();
        g.putEdgeValue("a", "b", 1);
        g.putEdgeValue("b", "c", 2);
        assertEquals(Set.of("a"), ValueGraphBridges.predecessors(g, "b"));
        assertEquals(Set.of("c"), ValueGraphBridges.successors(g, "b"));
    }

    @Test
    public void hashSink() {
        // The two hashes can match only if every bridge call feeds the same bytes in the same
        // order as its direct call.
        byte[] bytes = {1, 2, 3, 4};
        Hasher bridged = Hashing.sha256().newHasher();
        HasherBridges.putByte(bridged, (byte) 7);
        HasherBridges.putBytes(bridged, bytes);
        // Offset 1 and length 2 feed only the elements {2, 3}.
        HasherBridges.putBytes(bridged, bytes, 1, 2);
        // Each side wraps a fresh buffer, so both hashers read all four bytes.
        HasherBridges.putBytes(bridged, ByteBuffer.wrap(bytes));
        HasherBridges.putShort(bridged, (short) 5);
        HasherBridges.putInt(bridged, 6);
        HasherBridges.putLong(bridged, 8L);
        HasherBridges.putFloat(bridged, 1.5f);
        HasherBridges.putDouble(bridged, 2.5);
        HasherBridges.putBoolean(bridged, true);
        HasherBridges.putChar(bridged, 'x');
        // The same character is fed twice: once as raw UTF-16 chars and once encoded as UTF-8.
        // This checks that the two overloads stay distinct.
        HasherBridges.putUnencodedChars(bridged, "片");
        HasherBridges.putString(bridged, "片", StandardCharsets.UTF_8);
        Hasher direct = Hashing.sha256().newHasher().putByte((byte) 7).putBytes(bytes).putBytes(bytes, 1, 2)
                .putBytes(ByteBuffer.wrap(bytes)).putShort((short) 5).putInt(6).putLong(8L).putFloat(1.5f)
                .putDouble(2.5).putBoolean(true).putChar('x').putUnencodedChars("片")
                .putString("片", StandardCharsets.UTF_8);
        assertEquals(direct.hash(), bridged.hash());
    }

    @Test
    public void submitForms() throws Exception {
        // shutdownNow in the finally block stops the thread even when an assertion fails.
        ListeningScheduledExecutorService ex = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
        try {
            // A one-element array lets the lambda increment the counter; get() waits for each
            // task, so the count can be read afterwards.
            int[] ran = {0};
            Runnable count = () -> ran[0]++;
            assertEquals("c", ListeningExecutorServiceBridges.submit(ex, () -> "c").get());
            // A plain Runnable completes with null.
            assertEquals(null, ListeningExecutorServiceBridges.submit(ex, count).get());
            // With a result argument, the future yields that value instead of null.
            assertEquals("r", ListeningExecutorServiceBridges.submit(ex, count, "r").get());
            // The Callable does not touch the counter, so only the two Runnable submissions count.
            assertEquals(2, ran[0]);
        } finally {
            ex.shutdownNow();
        }
    }

    @Test
    public void scheduleForms() throws Exception {
        ListeningScheduledExecutorService ex = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
        try {
            int[] ran = {0};
            Runnable count = () -> ran[0]++;
            assertEquals("s", ListeningScheduledExecutorServiceBridges.schedule(ex, () -> "s", 1, TimeUnit.MILLISECONDS).get());
            assertEquals(null, ListeningScheduledExecutorServiceBridges.schedule(ex, count, 1, TimeUnit.MILLISECONDS).get());
            assertEquals(1, ran[0]);
            // Each latch needs two runs, so each periodic form must actually repeat; the await
            // calls give up after 5 seconds.
            CountDownLatch delay = new CountDownLatch(2);
            CountDownLatch rate = new CountDownLatch(2);
            ScheduledFuture<?> d = ListeningScheduledExecutorServiceBridges.scheduleWithFixedDelay(ex, delay::countDown, 0, 1, TimeUnit.MILLISECONDS);
            ScheduledFuture<?> r = ListeningScheduledExecutorServiceBridges.scheduleAtFixedRate(ex, rate::countDown, 0, 1, TimeUnit.MILLISECONDS);
            assertTrue(delay.await(5, TimeUnit.SECONDS) && rate.await(5, TimeUnit.SECONDS));
            // cancel(false) stops further runs without interrupting one in progress, before
            // shutdown.
            d.cancel(false);
            r.cancel(false);
        } finally {
            ex.shutdownNow();
        }
    }
}
