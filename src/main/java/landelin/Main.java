/*
 * Runs two batches of five greedy best-first searches on randomly scrambled 3x3 sliding puzzles,
 * the first ranking candidates by misplaced tiles and the second by Manhattan distance, then
 * prints each batch's average solution depth. findSolution keeps a frontier list of StateNode
 * entries and re-sorts it every round with the given comparator. It expands the best node's four
 * blank moves and records each enqueued board in the shared history list, so no board enters the
 * frontier twice. history is cleared at the start of each search, so two searches must not run at
 * once on one Main.
 */
package landelin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Main
{
    /**
     * Every board enqueued in the current search; contains relies on State.equals, so boards match
     * by contents, and each lookup scans the whole list.
     */
    private List<State> history = new ArrayList<State>();

    /**
     * Raw-type comparators over StateNode; main passes one of them per batch to findSolution.
     */
    private Comparator badCount = new BadCountComparator();
    private Comparator manhattan = new ManhattanComparator();

    public static void main(String[] args)
    {
        Main main = new Main();
        int sum = 0;

        for (int i = 0; i < 5; i++)
        {
            // Each run starts from a fresh scramble with no parent, so its depth counts the start
            // board as 1.
            sum += main.findSolution(new StateNode(State.genState(), null), main.badCount);
        }

        // Dividing by 5.0 keeps the fraction, e.g. a sum of 47 gives 9.4.
        double avg = sum/5.0;
        System.out.println("AVERAGE bad count: " + avg + "\n");

        sum = 0;
        for (int i = 0; i < 5; i++)
        {
            sum += main.findSolution(new StateNode(State.genState(), null), main.manhattan);
        }

        avg = sum/5.0;
        System.out.println("AVERAGE manhattan: " + avg);
    }


    /**
     * Puts nodes with fewer misplaced tiles first; a null first argument sorts after the other,
     * and a null second argument sorts before it.
     */
    class BadCountComparator implements Comparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            if (a == null)
                return Integer.MAX_VALUE;

            if (b == null)
                return Integer.MIN_VALUE;

            // Both counts lie in 0..8, so the subtraction cannot overflow.
            return ((StateNode) a).getState().badCount() - ((StateNode) b).getState().badCount();
        }
    }

    class ManhattanComparator implements Comparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            if (a == null)
                return Integer.MAX_VALUE;

            if (b == null)
                return Integer.MIN_VALUE;

            return ((StateNode) a).getState().manhattan() - ((StateNode) b).getState().manhattan();
        }
    }

    /**
     * Returns the depth of the first node that is solved when it reaches the front of the sorted
     * frontier; a start board that is already solved returns 1.
     */
    private int findSolution(StateNode start, Comparator<StateNode> comparator)
    {
        history.clear();

        List<StateNode> queue = new ArrayList<StateNode>();

        queue.add(start);
        history.add(start.getState());

        int i = 0;

        System.out.println("STARTING WITH: ");
        start.getState().print();
        do
        {
            // Collections.sort is stable, so nodes with equal scores keep insertion order and
            // older entries are picked first.
            Collections.sort(queue, comparator);

            StateNode stateNode = queue.get(0);
            State state = stateNode.getState();

            // The goal test runs when a node is picked, not when it is generated.
            if (state.isSolution())
            {
                System.out.print("SOLUTION FOUND, ");

                int deep = stateNode.getDeep();

                System.out.println("DEEP: " + deep);

                return deep;
            }

            // A neighbour enters history when enqueued, not when expanded, so a board reachable by
            // two paths keeps the parent that generated it first.
            State up = state.up();
            if (up != null && !history.contains(up))
            {
                queue.add(new StateNode(up, stateNode));
                history.add(up);
            }

            State down = state.down();
            if (down != null && !history.contains(down))
            {
                queue.add(new StateNode(down, stateNode));
                history.add(down);
            }

            State left = state.left();
            if (left != null && !history.contains(left))
            {
                queue.add(new StateNode(left, stateNode));
                history.add(left);
            }

            State right = state.right();
            if (right != null && !history.contains(right))
            {
                queue.add(new StateNode(right, stateNode));
                history.add(right);
            }

            // StateNode does not override equals, so remove(Object) drops exactly this entry,
            // after its neighbours were added.
            queue.remove(stateNode);
        }
        while (!queue.isEmpty() && i < 300000);

        return i;
    }
}
