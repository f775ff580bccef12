package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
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
    private static MutableGraph<String> abc() {
        MutableGraph<String> g = GraphBuilder.directed().build();
        g.putEdge("a", "b");
        g.putEdge("b", "c");
        return g;
    }

    @Test
    public void network() {
        MutableNetwork<String, String> n = NetworkBuilder.directed().build();
        n.addEdge("a", "b", "ab");
        n.addEdge("b", "c", "bc");
        assertEquals(Set.of("a"), com.google.common.graph.I1I_2.IL1Iii(n, "b"));
        assertEquals(Set.of("c"), com.google.common.graph.I1I_2.ILil(n, "b"));
    }

    @Test
    public void baseGraph() {
        assertEquals(Set.of("a"), com.google.common.graph.IL1Iii_2.IL1Iii(abc(), "b"));
        assertEquals(Set.of("c"), com.google.common.graph.IL1Iii_2.ILil(abc(), "b"));
    }

    @Test
    public void graph() {
        assertEquals(Set.of("a"), com.google.common.graph.ILil_2.IL1Iii(abc(), "b"));
        assertEquals(Set.of("c"), com.google.common.graph.ILil_2.ILil(abc(), "b"));
    }

    @Test
    public void valueGraph() {
        MutableValueGraph<String, Integer> g = ValueGraphBuilder.directed().build();
        g.putEdgeValue("a", "b", 1);
        g.putEdgeValue("b", "c", 2);
        assertEquals(Set.of("a"), com.google.common.graph.Iu4e28L.IL1Iii(g, "b"));
        assertEquals(Set.of("c"), com.google.common.graph.Iu4e28L.ILil(g, "b"));
    }

    @Test
    public void hashSink() {
        byte[] bytes = {1, 2, 3, 4};
        Hasher bridged = Hashing.sha256().newHasher();
        com.google.common.hash.IL1Iii_2.ILil(bridged, (byte) 7);
        com.google.common.hash.IL1Iii_2.I丨L(bridged, bytes);
        com.google.common.hash.IL1Iii_2.Ilil(bridged, bytes, 1, 2);
        com.google.common.hash.IL1Iii_2.I1I(bridged, ByteBuffer.wrap(bytes));
        com.google.common.hash.IL1Iii_2.ILL(bridged, (short) 5);
        com.google.common.hash.IL1Iii_2.L丨1丨1丨I(bridged, 6);
        com.google.common.hash.IL1Iii_2.丨il(bridged, 8L);
        com.google.common.hash.IL1Iii_2.I丨iL(bridged, 1.5f);
        com.google.common.hash.IL1Iii_2.iI丨LLL1(bridged, 2.5);
        com.google.common.hash.IL1Iii_2.IL1Iii(bridged, true);
        com.google.common.hash.IL1Iii_2.l丨Li1LL(bridged, 'x');
        com.google.common.hash.IL1Iii_2.lIi丨I(bridged, "片");
        com.google.common.hash.IL1Iii_2.Ll丨1(bridged, "片", StandardCharsets.UTF_8);
        Hasher direct = Hashing.sha256().newHasher().putByte((byte) 7).putBytes(bytes).putBytes(bytes, 1, 2)
                .putBytes(ByteBuffer.wrap(bytes)).putShort((short) 5).putInt(6).putLong(8L).putFloat(1.5f)
                .putDouble(2.5).putBoolean(true).putChar('x').putUnencodedChars("片")
                .putString("片", StandardCharsets.UTF_8);
        assertEquals(direct.hash(), bridged.hash());
    }

    @Test
    public void submitForms() throws Exception {
        ListeningScheduledExecutorService ex = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
        try {
            int[] ran = {0};
            assertEquals("c", com.google.common.util.concurrent.IL1Iii_2.I1I(ex, () -> "c").get());
            assertEquals(null, com.google.common.util.concurrent.IL1Iii_2.IL1Iii(ex, () -> ran[0]++).get());
            assertEquals("r", com.google.common.util.concurrent.IL1Iii_2.ILil(ex, () -> ran[0]++, "r").get());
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
            assertEquals("s", com.google.common.util.concurrent.ILil_2.ILil(ex, () -> "s", 1, TimeUnit.MILLISECONDS).get());
            assertEquals(null, com.google.common.util.concurrent.ILil_2.IL1Iii(ex, () -> ran[0]++, 1, TimeUnit.MILLISECONDS).get());
            assertEquals(1, ran[0]);
            CountDownLatch delay = new CountDownLatch(2);
            CountDownLatch rate = new CountDownLatch(2);
            ScheduledFuture<?> d = com.google.common.util.concurrent.ILil_2.I丨L(ex, delay::countDown, 0, 1, TimeUnit.MILLISECONDS);
            ScheduledFuture<?> r = com.google.common.util.concurrent.ILil_2.I1I(ex, rate::countDown, 0, 1, TimeUnit.MILLISECONDS);
            assertTrue(delay.await(5, TimeUnit.SECONDS) && rate.await(5, TimeUnit.SECONDS));
            d.cancel(false);
            r.cancel(false);
        } finally {
            ex.shutdownNow();
        }
    }
}
