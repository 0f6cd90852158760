/*
 * Keeps a directed graph in which each node maps to the list of its predecessors, and orders the
 * nodes so that each one comes after the nodes it depends on. Nodes must be added before any edge
 * between them. A node without edges maps to null. Edge lists are taken from, and returned to, a
 * pool holding up to ten lists. Sorting writes into the shared sorted and visited fields, so each
 * sort overwrites the list returned by the previous one.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.ArrayMap;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Directed graph
 */
public final class DirectedGraph<T> {
    public final Pool<ArrayList<T>> listPool = new SimplePool<>(10);
    public final ArrayMap<T, ArrayList<T>> edges = new ArrayMap<>();
    public final ArrayList<T> sorted = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    /**
     * Runs a depth-first visit from each node in the map's index order. For example, with nodes A
     * and B and addEdge(B, A), the map stores B -> [A]. Visiting A adds it, then visiting B finds
     * A already sorted, so the result is [A, B].
     */
    public ArrayList<T> topologicalSort() {
        sorted.clear();
        visited.clear();
        int size = edges.size();
        for (int i = 0; i < size; i++) {
            visit(edges.keyAt(i), sorted, visited);
        }
        return sorted;
    }

    /**
     * Returns the nodes whose predecessor lists contain branch, meaning the nodes that depend on
     * it, or null rather than an empty list when there are none.
     */
    public List<T> findParents(T branch) {
        List<T> parents = null;
        int size = edges.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edge = edges.valueAt(i);
            if (edge != null && edge.contains(branch)) {
                if (parents == null) {
                    parents = new ArrayList<>();
                }
                parents.add(edges.keyAt(i));
            }
        }
        return parents;
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }

    public void addEdge(T node, T predecessor) {
        if (!edges.containsKey(node) || !edges.containsKey(predecessor)) {
            throw new IllegalArgumentException(
                "All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> edge = edges.get(node);
        // The first edge for a node replaces its null entry with a pooled list. Adding the same
        // predecessor twice stores it twice.
        if (edge == null) {
            edge = obtainList();
            edges.put(node, edge);
        }
        edge.add(predecessor);
    }

    public void clear() {
        for (int i = 0, size = edges.size(); i < size; i++) {
            ArrayList<T> list = edges.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
        }
        edges.clear();
    }

    public void addNode(T node) {
        if (!edges.containsKey(node)) {
            edges.put(node, null);
        }
    }

    public List getEdges(T node) {
        return edges.get(node);
    }

    // Takes a list from the pool, or creates one when the pool is empty.
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        return list == null ? new ArrayList<T>() : list;
    }

    public boolean containsNode(T node) {
        return edges.containsKey(node);
    }

    public boolean hasIncomingEdge(T node) {
        int size = edges.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edge = edges.valueAt(i);
            if (edge != null && edge.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        if (sorted.contains(node)) {
            return;
        }
        // visited holds only the nodes on the current visit path, so meeting one of them again
        // means a cycle and throws.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        ArrayList<T> edge = edges.get(node);
        if (edge != null) {
            for (int i = 0, size = edge.size(); i < size; i++) {
                visit(edge.get(i), sorted, visited);
            }
        }
        visited.remove(node);
        // Safe now to add ourselves to the sorted list.
        sorted.add(node);
    }
}
